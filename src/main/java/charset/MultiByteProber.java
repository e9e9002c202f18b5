/*
 * Chooses a charset from fixed candidates by parsing input as pairs of high bytes in 161..254,
 * counting lead and trail values, and comparing those frequencies with each candidate's stored
 * tables. feed gives up unless more than one candidate has tables, then runs the pair state
 * machine, with counts carrying over between calls until an invalid byte sets state 1. With enough
 * characters it scores candidates by distance, writes the closest name into the DetectResult and
 * sets done.
 */
package charset;

import app.detect.DetectResult;

/**
 * Picks the most likely multi-byte charset by comparing lead and trail byte frequencies.
 */
public final class MultiByteProber {
  public final CharDistribution analysis = new CharDistribution();
  /**
   * Maps each active slot to an index in probers and secondProbers; the constructor sets it to
   * identity.
   */
  public final int[] orderIndex = new int[16];
  public final byte[] states = new byte[16];
  public int activeCount;
  public boolean done;
  public DetectResult logger;
  /**
   * probers and secondProbers are parallel by index; a null secondProbers slot marks a candidate
   * without frequency tables, which is never scored.
   */
  public SingleByteProber[] probers = null;
  public GroupProber[] secondProbers = null;

  public boolean stillValid;

  public MultiByteProber() {
    probers = new SingleByteProber[]{
        new SingleByteProber(14, 0),
        new SingleByteProber(11, 0),
        new SingleByteProber(2),
        new SingleByteProber(9),
        new SingleByteProber(3),
        new SingleByteProber(10, 0),
        new SingleByteProber(0),
        new SingleByteProber(4),
        new SingleByteProber(6),
        new SingleByteProber(5),
        new SingleByteProber(8),
        new SingleByteProber(7),
        new SingleByteProber(1),
        new SingleByteProber(12, 0),
        new SingleByteProber(13, 0),
    };
    secondProbers = new GroupProber[]{
        null,
        null,
        new GroupProber(1),
        null,
        new GroupProber(2, 0),
        null,
        new GroupProber(0),
        new GroupProber(3, 0),
        new GroupProber(),
        null,
        null,
        null,
        null,
        null,
        null
    };
    // 15 candidates, so activeCount fits the 16-slot orderIndex and states arrays.
    int count = probers.length;
    this.stillValid = true;
    this.done = false;
    this.activeCount = count;
    for (int i = 0; i < this.activeCount; i++) {
      this.states[i] = 0;
      this.orderIndex[i] = i;
    }
    this.analysis.reset();
    this.logger = null;
  }

  /**
   * Collects byte-pair statistics from the data and reports the closest charset to the logger.
   */
  public final void feed(byte[] data, int length, boolean forceGb) {
    int i;
    boolean stillValid2;
    boolean stillValid;
    int secondProber = 0;
    int secondSet = 0;
    int multiByteSet = 0;
    CharDistribution analysis;
    int analysisState;
    int analysisByteBufferOffset;
    int analysisByte;
    int analysisByteValue0;
    int[] analysisSecondCount;
    int[] analysisFirstCount;

    // secondSet counts candidates with frequency tables; multiByteSet counts those that are
    // neither single-byte nor GB18030.
    while (secondProber < this.activeCount) {
      if (this.secondProbers[this.orderIndex[secondProber]] != null) {
        secondSet++;
      }
      if (!this.probers[this.orderIndex[secondProber]].isSingleByte() &&
              !this.probers[this.orderIndex[secondProber]].getCharsetName().
              equals("GB18030")) {
        multiByteSet++;
      }
      secondProber++;
    }

    // With one or zero scorable candidates there is nothing to compare, so feed returns at once.
    if (secondSet > 1) {
      stillValid = true;
    } else {
      stillValid = false;
    }
    this.stillValid = stillValid;
    if (!this.stillValid) {
      return;
    }

    analysis = this.analysis;
    analysisState = analysis.state;
    analysisSecondCount = analysis.secondCount;
    analysisFirstCount = analysis.firstCount;
    // State 1 is sticky: once a byte breaks the pair pattern, no later call adds counts.
    if (analysisState != 1) {
      analysisByteBufferOffset = 0;

      for (analysisByte = 0; analysisByte < length; analysisByte++) {
        if (1 == analysis.state) {
          break;
        }

        switch (analysis.state) {
          case 0:
            analysisByteValue0 = data[analysisByteBufferOffset];
            // ASCII bytes in state 0 are skipped; a high byte in 161..254 counts as a lead and
            // moves to state 2, and any other high byte invalidates.
            if ((analysisByteValue0 & 0x80) != 0) {
              analysisByteValue0 = analysisByteValue0 & 0xff;
              if (255 != analysisByteValue0 && 161 <= analysisByteValue0) {
                analysis.charCount++;
                // Example: lead 0xB0 (176) increments firstCount[15].
                analysisFirstCount[analysisByteValue0 - 161]++;
                analysis.state = 2;
              } else {
                analysis.state = 1;
              }
            }
            break;
          case 1:
            break;
          case 2:
            analysisByteValue0 = data[analysisByteBufferOffset];
            // After a lead, only a trail in 161..254 is accepted; ASCII, 128..160 or 255
            // invalidates.
            if ((analysisByteValue0 & 0x80) != 0) {
              analysisByteValue0 = analysisByteValue0 & 0xff;
              if (255 != analysisByteValue0 && 161 <= analysisByteValue0) {
                analysis.charCount++;
                analysisSecondCount[analysisByteValue0 - 161]++;
                analysis.state = 0;
              } else {
                analysis.state = 1;
              }
            } else {
              analysis.state = 1;
            }
            break;
          default:
            analysis.state = 1;
        }
        ++analysisByteBufferOffset;
      }

      if (1 != analysis.state) {
        stillValid2 = true;
      } else {
        stillValid2 = false;
      }
    } else {
      stillValid2 = false;
    }
    this.stillValid = stillValid2;
    // && binds tighter than ||, so scoring runs with forceGb and more than one character, or with
    // more than 200 characters, provided the two candidate counts from the first loop are equal.
    if ((forceGb && analysis.charCount > 1 || analysis.charCount > 200) && secondSet == multiByteSet) {
      // Both arrays are divided by charCount, which counts leads and trails together; with 10
      // leads and 10 trails, charCount is 20 and each array sums to 0.5.
      for (i = 0; i < 94; i++) {
        analysis.expectedFirst[i] =
                ((float) analysisFirstCount[i]) / analysis.charCount;
        analysis.expectedSecond[i] =
                ((float) analysisSecondCount[i]) / analysis.charCount;
      }

      float max = 0f;
      int maxProberIndex = -1;
      int avaliableSecondProbers =
              0;
      // Big5 is excluded from scoring even when it has tables; secondSet is reused here as the
      // slot index.
      for (secondSet = 0; secondSet < this.activeCount; secondSet++) {
        if (this.secondProbers[this.orderIndex[secondSet]] != null &&
                !this.probers[this.orderIndex[secondSet]].getCharsetName().
                equals("Big5")) {
          float dstFirstFreqs[] =
                  this.secondProbers[this.orderIndex[secondSet]].
          getFirstFreqs();
          float dstFirstRatio =
                  this.secondProbers[this.orderIndex[secondSet]].
          getFirstRatio();
          float dstSecondFreqs[] =
                  this.secondProbers[this.orderIndex[secondSet]].
          getSecondFreqs();
          float dstSecondRatio =
                  this.secondProbers[this.orderIndex[secondSet]].
          getSecondRatio();

          float srcFirstSum = 0f;
          for (i = 0; i < 94; i++) {
            float srcFirstValue = analysis.expectedFirst[i];
            srcFirstValue = dstFirstFreqs[i] - srcFirstValue;
            srcFirstSum += srcFirstValue * srcFirstValue;
          }

          // Distance is the Euclidean norm of the difference, divided by 94 and weighted by the
          // candidate's ratio; the trail part is weighted the same way and added.
          float firstSum = (float) Math.sqrt(srcFirstSum);
          firstSum = firstSum / (float) 94 * dstFirstRatio;
          float secondSum = 0f;
          for (i = 0; i < 94; i++) {
            float srcSecondValue =
                    analysis.expectedSecond[i];
            srcSecondValue = dstSecondFreqs[i] - srcSecondValue;
            secondSum += srcSecondValue * srcSecondValue;
          }

          secondSum = (float) Math.sqrt(secondSum);

          float sum = secondSum / (float) 94 * dstSecondRatio + firstSum;
          avaliableSecondProbers++;
          // A lower sum is better; the first scored candidate seeds max, and ties keep the earlier
          // one. Example: sums 0.03 then 0.01 select the second.
          if (avaliableSecondProbers == 1 || max > sum) {
            max = sum;
            maxProberIndex = secondSet;
          }
        }
      }

      // maxProberIndex is a slot, so it goes through orderIndex to reach the prober.
      if (maxProberIndex >= 0) {
        String bestCharset = this.probers[this.orderIndex[maxProberIndex]].
        getCharsetName();
        if (this.logger != null) {
          // done is set only when some candidate was scored.
          DetectResult detectResult = this.logger;
          detectResult.charset = bestCharset;
          detectResult.found = true;
        }
        this.done = true;
      }
    }
  }
}
