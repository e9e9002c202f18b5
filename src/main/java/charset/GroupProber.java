package charset;

import org.mozilla.intl.chardet.Big5Statistics;
import org.mozilla.intl.chardet.EUCJPStatistics;
import org.mozilla.intl.chardet.EUCKRStatistics;
import org.mozilla.intl.chardet.EUCTWStatistics;
import org.mozilla.intl.chardet.GB2312Statistics;
import org.mozilla.intl.chardet.nsEUCStatistics;

/**
 * The lead/trail byte frequency table of one multi-byte charset (jchardet's statistics): 0 Big5,
 * 1 EUC-JP, 2 EUC-KR, 3 EUC-TW, none GB2312.
 */
public final class GroupProber {
  public final nsEUCStatistics statistics;

  public GroupProber() {
    statistics = new GB2312Statistics();
  }

  public GroupProber(int kind) {
    switch (kind) {
      case 0: statistics = new Big5Statistics(); break;
      case 1: statistics = new EUCJPStatistics(); break;
      case 2: statistics = new EUCKRStatistics(); break;
      case 3: statistics = new EUCTWStatistics(); break;
      default: statistics = new GB2312Statistics(); break;
    }
  }

  public GroupProber(int kind, int unused) {
    this(kind);
  }

  public float[] getFirstFreqs() {
    return statistics.mFirstByteFreq();
  }

  public float getFirstRatio() {
    return statistics.mFirstByteWeight();
  }

  public float[] getSecondFreqs() {
    return statistics.mSecondByteFreq();
  }

  public float getSecondRatio() {
    return statistics.mSecondByteWeight();
  }
}
