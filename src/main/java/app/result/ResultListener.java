package app.result;

/**
 * A listener of results that declares nothing of its own; implemented by AdCallbackHandler.
 */
public interface ResultListener {
}
