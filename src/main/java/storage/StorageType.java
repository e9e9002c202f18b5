package storage;

/** Storage-clean categories. The code switches on these ordinals: PIC=0, VIDEO=1, NULLDIRE=3, APK=4, BIGFILE=5. */
public enum StorageType {
    PIC, VIDEO, DEFALUT, NULLDIRE, APK, BIGFILE, Common
}
