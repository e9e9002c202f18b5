// Stands in for the WeChat voice codec com.reinhard.wcvcodec.WcvCodec (a native library no
// registry serves): decoding always fails, which PlayerTask reports as an unplayable file.
package com.reinhard.wcvcodec;

public final class WcvCodec {
    /** Returns 0 on success, -1 on failure; here always -1. */
    public static int decode(String amrPath, String pcmPath, String mp3Path) {
        return -1;
    }
}
