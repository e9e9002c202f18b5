/*
 * Fixed URL, header map and looping flag for playback, plus a mutable volume; the 1.0 initializer
 * is always replaced by the constructor argument.
 */
package app.player2;

import java.util.Map;

public final class PlaybackConfig {
    public float volume = 1.0F;
    public final String url;
    public final Map headers;
    public final boolean looping;

    public PlaybackConfig(String url, Map headers, boolean looping, float volume) {
        this.url = url;
        this.headers = headers;
        this.looping = looping;
        this.volume = volume;
    }
}
