package app.player;

public abstract class PlayModeUtils {
  public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

  public static int[] copyPrefix(int size) {
    int[] ret = new int[size];
    // Throws when size exceeds the 11 entries of SEQUENCE.
    System.arraycopy(SEQUENCE, 0, ret, 0, size);
    return ret;
  }

  /** Converts a 1-based value to a 0-based index; 0 is not a valid value. */
  public static int toIndex(int i) {
    if (i != 0) {
      return i - 1;
    }
    // throw null raises a NullPointerException, so toIndex(0) always fails.
    throw null;
  }
}
