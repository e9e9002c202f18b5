package app.callback;

/**
 * Told once the delivery client has loaded its stored configs and finished initialising.
 */
public interface ConfigLoadListener {
    void onInitFinish();
}
