package store;

/** Holder of the one storage-clean state. */
public final class CleanDataStore {
    public static final CleanScanState state = new CleanScanState();

    private CleanDataStore() {
    }
}
