/*
 * Holds one shared AudioPlayer, created when the class loads and used by the focus listener.
 */
package app.player;

public abstract class PlayerHolder {
  public static final AudioPlayer player;

  static {
    player = new AudioPlayer();
  }
}
