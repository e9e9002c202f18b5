package app.common;

/** Units of ByteSize, smallest first (ByteSize switches on these ordinals); 1 KB = 1024 bytes. */
public enum ByteUnit {
    Bits(1.0 / 8), Byte(1), KB(1024), MB(1024.0 * 1024), GB(1024.0 * 1024 * 1024);

    /** Bytes in one of this unit. */
    private final double bytes;

    ByteUnit(double bytes) {
        this.bytes = bytes;
    }

    public double toBits(double size) {
        return size * bytes * 8;
    }

    public double toBytes(double size) {
        return size * bytes;
    }

    public double toKB(double size) {
        return size * bytes / KB.bytes;
    }

    public double toMB(double size) {
        return size * bytes / MB.bytes;
    }

    public double toGB(double size) {
        return size * bytes / GB.bytes;
    }
}
