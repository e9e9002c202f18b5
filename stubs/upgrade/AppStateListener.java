// Stand-in for the Tencent upgrade SDK's app foreground/background listener (not served by any registry).
package upgrade;

public interface AppStateListener {
    void onAppForeground();

    void onAppBackground();
}
