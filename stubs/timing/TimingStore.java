// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package timing;

import java.util.HashMap;

import app.upgrade2.UpdateStage;

/** End times and error codes of the upgrade steps. */
public class TimingStore {
    public final int type;
    public final HashMap<UpdateStage, Long> endTimes = new HashMap<>();
    public final HashMap<UpdateStage, Integer> errorCodes = new HashMap<>();

    public TimingStore(int type) {
        this.type = type;
    }

    /** Milliseconds from start to end; -1 when either was not recorded. */
    public long calcTimeCost(UpdateStage start, UpdateStage end) {
        Long s = endTimes.get(start);
        Long e = endTimes.get(end);
        return s == null || e == null ? -1L : e - s;
    }

    /** The error code of the step, 0 when it ended without one, -1 when it never ended. */
    public int calcResult(UpdateStage end) {
        Integer code = errorCodes.get(end);
        if (code != null) {
            return code;
        }
        return endTimes.containsKey(end) ? 0 : -1;
    }
}
