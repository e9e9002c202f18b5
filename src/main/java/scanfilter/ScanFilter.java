package scanfilter;

/** Junk kind of a file name for the legacy junk scan: 2 log, 3 temp, -1 anything else. */
public final class ScanFilter {
    public int kindOf(String fileName) {
        String name = fileName.toLowerCase();
        if (name.endsWith(".log")) return 2;
        if (name.endsWith(".tmp") || name.endsWith(".temp")) return 3;
        return -1;
    }
}
