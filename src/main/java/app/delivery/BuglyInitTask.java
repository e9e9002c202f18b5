/*
 * Background task that does one-time crash-reporting setup for a GarlaRiaSetting, then registers
 * the setting and initializes its UUID. run() does nothing when the task's context is gone.
 * Otherwise it locks the BuglyHelper singleton and treats a non-null BuglyHelper.commonStorage as
 * the already-initialized marker: the first task to find it null records SDK info when tracking is
 * on, looks up the crash report class and publishes the setting's storage, and later tasks only
 * log and skip. Registration and initUUID run on every call, after the lock is released.
 */
package app.delivery;

import android.content.Context;
import android.content.SharedPreferences;

import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;

import report.RDeliveryHolder;

import task.TaskRunnable;

import bugly.BuglyHelper;

public final class BuglyInitTask extends TaskRunnable {

    public final GarlaRiaSetting setting;

    public BuglyInitTask(Context context, GarlaRiaSetting setting) {
        super(context);

        UpgradeUtils.checkNotNullParameter(context, "context");
        UpgradeUtils.checkNotNullParameter(setting, "setting");
        this.setting = setting;
    }

    @Override
    public final void run() {
        final Context ctx = (Context) getContext();
        if (null != ctx) {
            if (null != setting.logger) {
                setting.logger.logDebug("GarlaRia_InitBuglyAndUuidTask", "InitBugly And Uuid in sub thread", true);
            }
            BuglyHelper helper = BuglyHelper.INSTANCE;
            GarlaRiaSetting current = this.setting;
            // Check and set of commonStorage share this lock, so two settings initializing at once
            // cannot both see null and both run the setup.
            synchronized (helper) {
                UpgradeUtils.checkNotNullParameter(current, "setting");
                if (BuglyHelper.commonStorage != null) {
                    AdCallbackHandler logger = current.logger;
                    if (logger != null) {
                        logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_BuglyHelper", current.cacheKey),
                                "init return for already initialed", current.strictMode);
                    }
                } else {
                    // SDK info is written only when the setting has tracking enabled; the rest of
                    // the setup runs either way.
                    if (current.trackEnabled) {
                        // Records the SDK id and version in Bugly's SDK info preferences.
                        AdCallbackHandler logger = current.logger;
                        SharedPreferences.Editor editor = ctx.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).edit();
                        if (logger != null) {
                            logger.logDebug("GarlaRia_BuglyHelper",
                                    "initBuglyReport sdkAppID = YOUR_SDK_APP_ID,sdkVersion = 1.3.29-RC01", true);
                        }
                        editor.putString("YOUR_SDK_APP_ID", "1.3.29-RC01");
                        editor.apply();
                    }
                    AdCallbackHandler logger = current.logger;
                    if (logger != null) {
                        logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_BuglyHelper", current.cacheKey), "init", true);
                    }
                    try {
                        // A missing class is logged and swallowed, and crashReportClass keeps
                        // whatever value it had before.
                        BuglyHelper.crashReportClass = Class.forName("com.tencent.feedback.eup.CrashReport");
                    } catch (ClassNotFoundException e) {
                        AdCallbackHandler errorLogger = current.logger;
                        if (errorLogger != null) {
                            errorLogger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_BuglyHelper", current.cacheKey),
                                    "init error", true);
                        }
                    }
                    // Assigned last, so even a failed class lookup still marks setup as done and
                    // later tasks will not retry it.
                    BuglyHelper.commonStorage = current.storage;
                }
            }
            // Runs whether this call did the setup or skipped it, and outside the helper lock.
            RDeliveryHolder.INSTANCE.registerSetting(setting);
            setting.initUUID(ctx);
        }
    }
}
