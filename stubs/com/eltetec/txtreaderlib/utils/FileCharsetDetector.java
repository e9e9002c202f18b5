// Stands in for the TXT reader library's FileCharsetDetector (library not served by any
// registry): BOM first, else jchardet over the file; Big5/GB2312/GB18030 and no answer read as GBK.
package com.eltetec.txtreaderlib.utils;

import app.detect.DetectResult;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsPSMDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileCharsetDetector {

    public static String detect(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[3];
            int n = in.read(head);
            if (n >= 3 && (head[0] & 0xff) == 0xEF && (head[1] & 0xff) == 0xBB && (head[2] & 0xff) == 0xBF) {
                return "UTF-8";
            }
            if (n >= 2 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xFE) {
                return "UTF-16LE";
            }
            if (n >= 2 && (head[0] & 0xff) == 0xFE && (head[1] & 0xff) == 0xFF) {
                return "UTF-16BE";
            }
        }
        DetectResult result = new DetectResult();
        nsDetector detector = new nsDetector(nsPSMDetector.ALL);
        detector.Init(result);
        boolean ascii = true;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            boolean done = false;
            while ((len = in.read(buf)) != -1 && !done) {
                if (ascii) {
                    ascii = detector.isAscii(buf, len);
                }
                if (!ascii) {
                    done = detector.DoIt(buf, len, false);
                }
            }
        }
        detector.DataEnd();
        if (ascii) {
            return "UTF-8";
        }
        String charset = result.found ? result.charset : null;
        if (charset == null || charset.startsWith("GB") || charset.equals("Big5") || charset.startsWith("HZ")) {
            return "GBK";
        }
        return charset;
    }
}
