/*
 * Receives a single boolean outcome through onResult.
 */
package app.junk.ui;

public interface BoolCallback {
    void onResult(boolean value);
}
