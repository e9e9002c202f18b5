/*
 * Stages stamped by updateStatus; reportProcess reads START, END and INSTALL_APK stamps, never the
 * IN_PROGRESS ones.
 */
package app.upgrade2;

public enum UpdateStage {
    PREPARE_BASE_FILE_START,
    PREPARE_BASE_FILE_END,

    DOWNLOAD_DIFF_FILE_START,
    DOWNLOAD_DIFF_FILE_IN_PROGRESS,
    DOWNLOAD_DIFF_FILE_END,

    PATCH_START,
    PATCH_END,

    DOWNLOAD_FULL_FILE_START,
    DOWNLOAD_FULL_FILE_IN_PROGRESS,
    DOWNLOAD_FULL_FILE_END,

    INSTALL_APK,
}
