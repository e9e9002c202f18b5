/*
 * Handles logging and helper duties for upgrade checks and reports, with kind choosing the
 * behaviour. onFail and onSuccess pick a log tag by kind. isStrategyValid checks a cached strategy
 * for kind 4 and a newly received strategy otherwise. The log methods print to standard output.
 * The file helpers turn failed operations into IOExceptions and rethrow them unchecked through
 * sneakyThrow.
 */
package app.upgrade;

import app.render.UploadCallback;

import app.upgrade.util.UpgradeUtils;

import app.network.RetrofitClient;

import app.upgrade2.UpgradeConfig;

import app.logging.Notifier;

import com.tencent.upgrade.bean.UpgradeStrategy;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import app.ads.AdLoadCallback;

import app.report.ReportCallback;

import app.result.FailureCallback;

public final class UpgradeReporter implements AdLoadCallback, ReportCallback, FailureCallback, Notifier, UploadCallback {
    /**
     * Kind 7 matches none of the explicit cases, so this instance always takes the default
     * branches.
     */
    public static final UpgradeReporter INSTANCE = new UpgradeReporter(7);
    public final int kind;

    public UpgradeReporter(int kind) {
        this.kind = kind;
    }

    public static RetrofitClient getSettings() {
        return (RetrofitClient) RetrofitClient.lazyRetrofit.getValue();
    }

    public static void reportNoStrategy() {
        UpgradeUtils.logDebug("DefUpgradeStrategyReqCb", "onReceivedNoStrategy", null);
    }

    /** A check skipped inside the no-disturb window. */
    public static void onSkipped() {
        UpgradeUtils.logDebug("DefUpgradeStrategyReqCb", "onSkipped in no disturb period", null);
    }

    @Override
    public final void onFail(int errCode, String errMsg) {
        // Kind 6 logs at debug level under the strategy-request tag. Kind 9 logs upload errors.
        // Every other kind logs report errors.
        switch (this.kind) {
            case 6:
                UpgradeUtils.logDebug("DefUpgradeStrategyReqCb", "onFail errCode = " + errCode + "，errMsg = " + errMsg, null);
                return;
            case 9:
                UpgradeUtils.logError("ReportUploadUtil", "errorCode = " + errCode + " errorMsg = " + errMsg, null);
                return;
            default:
                UpgradeUtils.logError("ReportHelper", "report errorCode = " + errCode + " errorMsg = " + errMsg, null);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 9:
                UpgradeUtils.logDebug("ReportUploadUtil", "success  = " + str, null);
                return;
            default:
                UpgradeUtils.logDebug("ReportHelper", "report success  = " + str, null);
                return;
        }
    }

    @Override
    public final void log(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public final void logError(Level level, String message, Throwable e) {
        System.out.println("[" + level + "] " + message);
        // The stack trace goes to standard output, following the message.
        e.printStackTrace(System.out);
    }

    public final void deleteFile(File file) {
        try {
            // Succeeds if delete returns true or the file no longer exists, which covers a file
            // that was never there.
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void deleteRecursively(File fileOrDirectory) {
        try {
            File[] listFiles = fileOrDirectory.listFiles();
            // listFiles returns null for something that is not a readable directory.
            if (listFiles == null) {
                throw new IOException("not a readable directory: " + fileOrDirectory);
            }
            // Empties subdirectories depth first so each can then be deleted. The directory passed
            // in is left in place.
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }
                if (!file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void renameFile(File oldFile, File newFile) {
        try {
            // The target is deleted first, so a file already at newFile does not stay there.
            deleteFile(newFile);
            if (!oldFile.renameTo(newFile)) {
                throw new IOException("failed to rename " + oldFile + " to " + newFile);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isStrategyValid(UpgradeStrategy upgradeStrategy) {
        switch (this.kind) {
            case 4:
                // Returns true when the cached strategy is unusable: null, equal to the default
                // cache, too old, or not later than the running app. It returns false only when
                // the cache is still valid.
                if (upgradeStrategy == null) {
                    UpgradeUtils.logDebug("CachedStrategyFilter", "isLocalCachedStrategyInvalid,cache strategy is null", null);
                } else if (UpgradeStrategy.getDefaultCache().equals(upgradeStrategy)) {
                    UpgradeUtils.logDebug("CachedStrategyFilter", "isLocalCachedStrategyInvalid,cache strategy is empty", null);
                } else {
                    long currentTimeMillis = System.currentTimeMillis() - upgradeStrategy.getReceiveMoment();
                    // A negative configured timeout falls back to 86400000 ms, which is 24 hours.
                    // For example, a strategy received 25 hours ago gives an interval of 90000000
                    // ms, which exceeds that, so the cache is invalid.
                    if (currentTimeMillis > (UpgradeConfig.getInstance().cacheTimeoutMillis < 0L ?
                            86400000L : UpgradeConfig.getInstance().cacheTimeoutMillis)) {
                        UpgradeUtils.logDebug("CachedStrategyFilter", "isLocalCachedStrategyInvalid,cache strategy is timeout, interval = " + currentTimeMillis, null);
                    } else if (upgradeStrategy.isLaterThan(UpgradeConfig.getInstance().versionCode, UpgradeConfig.getInstance().buildNo,
                            UpgradeUtils.getAppVersionName())) {
                        UpgradeUtils.logDebug("CachedStrategyFilter", "isLocalCachedStrategyInvalid,cache strategy is valid ", null);
                        return false;
                    } else {
                        UpgradeUtils.logDebug("CachedStrategyFilter", "isLocalCachedStrategyInvalid,cache strategy is deprecated", null);
                    }
                }
                return true;
            default: {
                int versionCode = UpgradeConfig.getInstance().versionCode;
                int buildNo = UpgradeConfig.getInstance().buildNo;
                String appVersionName = UpgradeUtils.getAppVersionName();
                // For a new strategy, it is valid exactly when it is later than the current
                // version code, build number and version name.
                boolean strategy = upgradeStrategy.isLaterThan(versionCode, buildNo, appVersionName);
                UpgradeUtils.logDebug("UpgradeStrategyFilter", "isNewStrategyValid currentVersionCode = " + versionCode + ", currentVersionName = " + appVersionName + ", currentBuildNo = " + buildNo + ", result = " + strategy, null);
                return strategy;
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed, and
        // the original Throwable propagates unchanged. Callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
