package scan;

import state.CleanState;

/** Holds the one scan state of the process. */
public final class ScanHolder {
    public static final CleanState state = new CleanState();

    private ScanHolder() {
    }
}
