package charset;

import org.mozilla.intl.chardet.nsBIG5Verifier;
import org.mozilla.intl.chardet.nsCP1252Verifier;
import org.mozilla.intl.chardet.nsEUCJPVerifier;
import org.mozilla.intl.chardet.nsEUCKRVerifier;
import org.mozilla.intl.chardet.nsEUCTWVerifier;
import org.mozilla.intl.chardet.nsGB18030Verifier;
import org.mozilla.intl.chardet.nsGB2312Verifier;
import org.mozilla.intl.chardet.nsHZVerifier;
import org.mozilla.intl.chardet.nsISO2022CNVerifier;
import org.mozilla.intl.chardet.nsISO2022JPVerifier;
import org.mozilla.intl.chardet.nsISO2022KRVerifier;
import org.mozilla.intl.chardet.nsSJISVerifier;
import org.mozilla.intl.chardet.nsUCS2BEVerifier;
import org.mozilla.intl.chardet.nsUCS2LEVerifier;
import org.mozilla.intl.chardet.nsUTF8Verifier;
import org.mozilla.intl.chardet.nsVerifier;

/**
 * One byte-sequence verifier of jchardet, picked by kind (the order MultiByteProber builds them in
 * lines up with jchardet's ALL list: UTF-8, SJIS, EUC-JP, ISO-2022-JP, EUC-KR, ISO-2022-KR, Big5,
 * EUC-TW, GB2312, GB18030, ISO-2022-CN, HZ, windows-1252, UTF-16BE, UTF-16LE).
 */
public final class SingleByteProber {
  public final nsVerifier verifier;

  public SingleByteProber(int kind) {
    switch (kind) {
      case 0: verifier = new nsBIG5Verifier(); break;
      case 1: verifier = new nsCP1252Verifier(); break;
      case 2: verifier = new nsEUCJPVerifier(); break;
      case 3: verifier = new nsEUCKRVerifier(); break;
      case 4: verifier = new nsEUCTWVerifier(); break;
      case 5: verifier = new nsGB18030Verifier(); break;
      case 6: verifier = new nsGB2312Verifier(); break;
      case 7: verifier = new nsHZVerifier(); break;
      case 8: verifier = new nsISO2022CNVerifier(); break;
      case 9: verifier = new nsISO2022JPVerifier(); break;
      case 10: verifier = new nsISO2022KRVerifier(); break;
      case 11: verifier = new nsSJISVerifier(); break;
      case 12: verifier = new nsUCS2BEVerifier(); break;
      case 13: verifier = new nsUCS2LEVerifier(); break;
      default: verifier = new nsUTF8Verifier(); break;
    }
  }

  public SingleByteProber(int kind, int unused) {
    this(kind);
  }

  public boolean isSingleByte() {
    return verifier.isUCS2();
  }

  public String getCharsetName() {
    return verifier.charset();
  }
}
