package compass;

import alterel.ui.compass.ComPassActivity;

/** Made with the compass screen; it holds the screen and does nothing else. */
public final class CompassBinder {
    public final ComPassActivity activity;

    public CompassBinder(ComPassActivity activity) {
        this.activity = activity;
    }
}
