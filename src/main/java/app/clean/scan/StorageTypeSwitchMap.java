/*
 * Lookup table from StorageType ordinal to switch case labels 1 to 5, filled at class load;
 * unlisted ordinals read 0.
 */
package app.clean.scan;

import storage.StorageType;

public abstract class StorageTypeSwitchMap {
    public static final int[] $SwitchMap$storage$StorageType;

    static {
        int[] iArr = new int[StorageType.values().length];
        iArr[2] = 1;
        iArr[1] = 2;
        iArr[5] = 3;
        iArr[4] = 4;
        iArr[3] = 5;
        $SwitchMap$storage$StorageType = iArr;
    }
}
