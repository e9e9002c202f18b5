/*
 * Accumulates how often each high byte appeared as a lead or as a trail, along with a running
 * character count and a parser state.
 */
package charset;

/**
 * Lead and trail byte counts and their relative frequencies, gathered while probing.
 */
public final class CharDistribution {
  public final int[] firstCount;
  public final float[] expectedFirst;
  public final float[] expectedSecond;
  public final int[] secondCount;
  public int charCount;
  public int state;

  public CharDistribution() {
    charCount = 0;
    state = 0;
    // 94 slots, one per byte value; the index is the byte value minus 161.
    firstCount = new int[96 - 2];
    secondCount = new int[96 - 2];
    expectedFirst = new float[96 - 2];
    expectedSecond = new float[96 - 2];
    reset();
  }

  public final void reset() {
    this.charCount = 0;
    this.state = 0;
    for (int i = 0; i < 96 - 2; i++) {
      secondCount[i] = 0;
      firstCount[i] = 0;
    }
  }
}
