// Stands in for the TXT reader library's charset-detection result (the observer of jchardet's
// nsDetector in its FileCharsetDetector); the library is not served by any registry.
package app.detect;

import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

public final class DetectResult implements nsICharsetDetectionObserver {
    public String charset;
    public boolean found;

    @Override
    public void Notify(String charset) {
        this.charset = charset;
        this.found = true;
    }
}
