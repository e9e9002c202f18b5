/*
 * A single Runnable that dispatches on type to unrelated jobs, casting target, data and context
 * differently per case. Type 0 deletes every entry in a SparseArray of entry collections on the
 * calling thread, posting a ResultPostTask per file to the main thread, then sets the scan
 * animation's repeat count to 0. Types 1 to 9 pass an ad slot and a Context to a loader and report
 * the event. Every other type reacts to a broadcast Intent, either updating network status for
 * registered listeners or acting on a download task.
 */
package app.mireria;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;


import app.common.CacheEntry;

import alterel.ui.mireria.MireRiaActivity;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.tencent.bugly.beta.download.BetaReceiver;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.BetaNotifyManager;
import com.tencent.bugly.beta.ui.UiManager;
import com.tencent.bugly.beta.ui.UpgradeDialog;
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.ha;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import detect.DetectResult;

import fileutil.FileUtils;

import adloader.AdStatsReporter;
import adloader.BannerAdLoader;
import adloader.FeedAdLoader;

import admediation.AdEventReporter;
import admediation.ExpressAdLoader;
import app.ads.FullVideoLoader;
import admediation.InterstitialAdLoader;
import app.ads.KsDrawAdLoader;
import admediation.NativeAdLoader;
import app.ads.RewardVideoLoader;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; what the other three fields hold depends on it.
     */
    public final int type;
    /**
     * Untyped; outside the default case, a value that does not match the type's casts throws
     * ClassCastException out of run.
     */
    public final Object target;
    public final Object data;
    public final Object context;

    public TaskRunner(int type, Object target, Object data, Object context) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Flattens all collections into one list, so the index passed to ResultPostTask
                // counts across categories; for example, sets of 2 and 3 entries give indices 0 to
                // 4.
                ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
                for (int i = 0; i < ((SparseArray) data).size(); ++i) {
                    if (Thread.currentThread().isInterrupted()) {
                        // Returning on interrupt also skips the animation change at the end.
                        return;
                    }
                    entries.addAll((Collection<CacheEntry>) ((SparseArray) data).valueAt(i));
                }
                for(int i = 0; i < entries.size(); ++i) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    // A failed delete is swallowed, and the progress post for that index still
                    // happens.
                    try {
                        FileUtils.deleteFile(entries.get(i).path);
                    } catch (Exception e) {

                    }

                    (new Handler(Looper.getMainLooper())).post(new ResultPostTask(this, i, entries, 0));
                }

                // Here target must be the JunkScanSession; its activity is looked up only after
                // all deletes.
                Object activity = ((JunkScanSession) target).activityRef.get();
                if (activity != null) {
                    ((MireRiaActivity) ((MireRiaView) activity)).scanAnimation.setRepeatCount(0);
                }
                break;
            // Cases 1 to 9 differ in which field holds the Context and which the slot; here data
            // is the slot and context the Context.
            case 1:
                ((BannerAdLoader)target).load((MediationAdSlotValueSet)data,(Context)context);
                AdStatsReporter.report((Context) context, TaskRunner.class.getName());
                break;
            // The reverse of case 1: data is the Context and context is the slot, and the
            // application context is passed on.
            case 2:

                ((DetectResult)target).check(((Context)data).getApplicationContext(), (MediationAdSlotValueSet)context);
                AdStatsReporter.report(((Context)data).getApplicationContext(), TaskRunner.class.getName());
                break;
            case 3:

                ((FeedAdLoader)target).load((Context)data, (MediationAdSlotValueSet)context);
                AdStatsReporter.report((Context) data, TaskRunner.class.getName());
                break;
            // Cases 4 to 9 report through AdEventReporter rather than AdStatsReporter.
            case 4:

                ((ExpressAdLoader)target).load(((Context)data).getApplicationContext(), (MediationAdSlotValueSet)context);
                AdEventReporter.report(((Context)data).getApplicationContext(), TaskRunner.class.getName());
                break;
            case 5:

                ((KsDrawAdLoader)target).loadAd(((Context)data).getApplicationContext(), (MediationAdSlotValueSet)context);
                AdEventReporter.report(((Context)data).getApplicationContext(), TaskRunner.class.getName());
                break;
            // Cases 6 to 9 give the loader only the slot; the Context is used for the report
            // alone.
            case 6:

                ((FullVideoLoader)target).loadAd((MediationAdSlotValueSet)data);
                AdEventReporter.report((Context)context, TaskRunner.class.getName());
                break;
            case 7:

                ((InterstitialAdLoader)target).loadAd((MediationAdSlotValueSet)data);
                AdEventReporter.report((Context)context, TaskRunner.class.getName());
                break;
            case 8:

                ((RewardVideoLoader)target).loadRewardVideo((MediationAdSlotValueSet)data);
                AdEventReporter.report(((Context)context).getApplicationContext(), TaskRunner.class.getName());
                break;
            case 9:

                ((NativeAdLoader)target).loadAd((MediationAdSlotValueSet)data);
                AdEventReporter.report(((Context)context).getApplicationContext(), TaskRunner.class.getName());
                break;
            // Case 10 drove AppBarLayout's scroll animation through private Material members;
            // that part is left out of the build.
            // The default case handles broadcasts; data must be an Intent and context a Context.
            default:
                // Any exception is passed to aa.a, and the stack trace is printed only when that
                // returns false.
                try {
                    // An Intent without an action ends up in the catch below.
                    if (((Intent) data).getAction().equals(BetaReceiver.CONNECTIVITY_CHANGE)) {
                        // 保持当前状态
                        int old = BetaReceiver.netStatus;
                        // 更新网络状态
                        BetaReceiver.netStatus = com.tencent.bugly.beta.global.a_2.a((Context)context);
                        // BetaReceiver.netStatus has already been replaced, so each listener
                        // receives the previous and the new value.
                        for (com.tencent.bugly.beta.download.d listener : BetaReceiver.netListeners.values()) {
                            listener.a(old, BetaReceiver.netStatus);
                        }
                    } else if (((Intent)data).getAction().equals(BetaNotifyManager.instance.intentFilter)) {
                        // Without the extra this is -1, which falls to the default branch and only
                        // logs.
                        int request = ((Intent)data).getIntExtra("request", -1);
                        switch (request) {
                            case 1:
                                DownloadTask task = BetaNotifyManager.instance.task;
                                if (task != null) {
                                    // Statuses 0, 3, 4 and 5 reuse or restart the download, 1
                                    // passes the saved file on, and 2 stops the task.
                                    switch (task.getStatus()) {
                                        case 0:
                                        case 3:
                                        case 4:
                                        case 5:
                                            File saveFile = task.getSaveFile();
                                            // An existing .apk whose hash matches the task's MD5,
                                            // compared in upper case, goes straight to a_2.a
                                            // without downloading again; any other file is
                                            // re-queued and downloaded.
                                            if (saveFile != null && saveFile.exists() && saveFile.getName().endsWith(".apk")) {
                                                String md5 = ha.a(saveFile, "MD5");
                                                // An empty expected MD5 never matches, so the file
                                                // is downloaded again.
                                                if (!TextUtils.isEmpty(task.getMD5()) && TextUtils.equals(task.getMD5().toUpperCase(), md5)) {
                                                    com.tencent.bugly.beta.global.a_2.a(com.tencent.bugly.beta.global.e_2.b.v, task.getSaveFile(), task.getMD5());
                                                    // This break leaves only the status switch, so the
                                                    // dialog update below still runs.
                                                    break;
                                                }

                                                BetaReceiver.addTask(task);
                                                task.download();
                                            } else {
                                                BetaReceiver.addTask(task);
                                                task.download();
                                            }
                                            break;
                                        case 1:
                                            com.tencent.bugly.beta.global.a_2.a(com.tencent.bugly.beta.global.e_2.b.v, task.getSaveFile(), task.getMD5());
                                            break;
                                        case 2:
                                            // netListeners is keyed by download URL here; removing
                                            // the entry keeps this task out of the connectivity
                                            // loop above.
                                            BetaReceiver.netListeners.remove(task.getDownloadUrl());
                                            task.stop();
                                            break;
                                        default:
                                            break;
                                    }

                                    // The dialog button is refreshed only when that static field
                                    // is null and a dialog instance exists.
                                    if (com.tencent.bugly.beta.upgrade.d.a.e == null &&
                                            UpgradeDialog.instance != null) {
                                        UpgradeDialog.instance.updateBtn(task);
                                    }
                                }
                                break;
                            case 2:
                                // Request 2 shows the stored fragment through UiManager.
                                UiManager.show(BetaNotifyManager.instance.fragment, true, true, 0L);
                                break;
                            default:
                                Log.v("", "do nothing");
                        }
                    }
                } catch (Exception e) {
                    if (!aa.a(e)) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
        }
    }
}
