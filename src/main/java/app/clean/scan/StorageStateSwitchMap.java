/*
 * Lookup table from StorageType ordinal to the case label, 1 to 5, that a switch uses; ordinals 0
 * and above 5 keep 0.
 */
package app.clean.scan;

import storage.StorageType;

public abstract class StorageStateSwitchMap {
    public static final int[] $SwitchMap$storage$StorageType;

    static {
        int[] iArr = new int[StorageType.values().length];
        iArr[5] = 1;
        iArr[2] = 2;
        iArr[1] = 3;
        iArr[4] = 4;
        iArr[3] = 5;
        $SwitchMap$storage$StorageType = iArr;
    }
}
