/*
 * Maps zero-based task type indexes 0, 1 and 2 to branch numbers 1, 2 and 3; the static block
 * needs the array to hold at least three entries.
 */
package app.threading;

import app.player.PlayModeUtils;

public abstract class TaskTypes {
    // 任务类型序号到分支编号的映射
    public static final int[] taskTypeValues = new int[PlayModeUtils.copyPrefix(3).length];

    static {
        taskTypeValues[0] = 1;
        taskTypeValues[1] = 2;
        taskTypeValues[2] = 3;
    }
}
