/*
 * Base of a chain of upgrade steps that share one ApkInfoHolder: a step such as InstallHandler
 * does its work in handle and calls reportProcess, which forwards the holder to next or, at the
 * tail, uploads a single process_apk_info trace event. Steps mark progress with updateStatus,
 * which stores uptime stamps and failure codes per UpdateStage in the holder's TimingStore. Both
 * methods cast statusRecorder to TimingStore, so the holder must come from its ApkBasicInfo
 * constructor.
 */
package app.upgrade2;

import android.os.SystemClock;

import app.garlaria.data.GarlaRiaUtils;
import app.upgrade.util.UpgradeUtils;
import timing.TimingStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级包处理器抽象基类
 * 作用：处理升级包准备过程中的各步骤
 */
public abstract class ApkInfoHandler {
    /**
     * Next handler in the chain; null marks the tail, where reportProcess uploads the report
     * instead of forwarding.
     */
    public ApkInfoHandler next;

    /**
     * Stamps the stage with the current uptime, replacing any earlier stamp for that stage; a null
     * statusInfo records only the time.
     */
    public static void updateStatus(ApkInfoHolder apkInfoHolder, UpdateStage stage, StatusInfo statusInfo) {
        final String TAG = "AbsApkInfoHandler";
        UpgradeUtils.logDebug(TAG, "updateStatus " + stage + ",info = " + statusInfo,
                null);
        GarlaRiaUtils.checkNull(apkInfoHolder.networkCallback);

        TimingStore recorder = (TimingStore) apkInfoHolder.statusRecorder;
        long uptimeMillis = SystemClock.uptimeMillis();
        recorder.endTimes.put(stage, uptimeMillis);
        // Error codes are kept only for failures with a nonzero code: StatusInfo(-3, false) stores
        // -3, while StatusInfo(0, false) and StatusInfo(5, true) store nothing.
        if (statusInfo != null && !statusInfo.isSuccess) {
            int errCode = statusInfo.errCode;
            if (errCode != 0) {
                recorder.errorCodes.put(stage, errCode);
            }
        }
    }

    /**
     * 交给处理链中的下游处理；没有下游时上报各步骤的耗时与结果
     */
    public final void reportProcess(ApkInfoHolder apkInfoHolder) {
        // Forwarding hands reporting to the next handler, so only the tail builds the params.
        if (next != null) {
            next.handle(apkInfoHolder);
        } else {
            TimingStore recorder = (TimingStore) apkInfoHolder.statusRecorder;
            final Map<String, String> params = new HashMap();
            // A phase is reported only if its START stage was stamped; e.g. when only the full
            // download ran, the phase keys are just d_full_f_cost and d_full_f_result.
            if (recorder.endTimes.get(UpdateStage.PREPARE_BASE_FILE_START) != null) {
                long prepareBaseFileCost =
                        recorder.calcTimeCost(UpdateStage.PREPARE_BASE_FILE_START, UpdateStage.PREPARE_BASE_FILE_END);
                int prepareBaseFileResult = recorder.calcResult(UpdateStage.PREPARE_BASE_FILE_END);
                params.put("p_base_f_cost", String.valueOf(prepareBaseFileCost));
                params.put("p_base_f_result", String.valueOf(prepareBaseFileResult));
            }

            if (recorder.endTimes.get(UpdateStage.DOWNLOAD_DIFF_FILE_START) != null) {
                long downDiffFileCost =
                        recorder.calcTimeCost(UpdateStage.DOWNLOAD_DIFF_FILE_START, UpdateStage.DOWNLOAD_DIFF_FILE_END);
                int downDiffFileResult = recorder.calcResult(UpdateStage.DOWNLOAD_DIFF_FILE_END);
                params.put("d_diff_f_cost", String.valueOf(downDiffFileCost));
                params.put("d_diff_f_result", String.valueOf(downDiffFileResult));
            }

            if (recorder.endTimes.get(UpdateStage.PATCH_START) != null) {
                long patchBaseFileCost = recorder.calcTimeCost(UpdateStage.PATCH_START, UpdateStage.PATCH_END);
                int patchBaseFileResult = recorder.calcResult(UpdateStage.PATCH_END);
                params.put("do_patch_cost", String.valueOf(patchBaseFileCost));
                params.put("do_patch_result", String.valueOf(patchBaseFileResult));
            }

            if (recorder.endTimes.get(UpdateStage.DOWNLOAD_FULL_FILE_START) != null) {
                long downFullFileCost =
                        recorder.calcTimeCost(UpdateStage.DOWNLOAD_FULL_FILE_START, UpdateStage.DOWNLOAD_FULL_FILE_END);
                int downFullFileResult = recorder.calcResult(UpdateStage.DOWNLOAD_FULL_FILE_END);
                params.put("d_full_f_cost", String.valueOf(downFullFileCost));
                params.put("d_full_f_result", String.valueOf(downFullFileResult));
            }

            // InstallHandler stamps INSTALL_APK once it finds the full APK on disk, before trying
            // to install, so c_install does not show whether the install started.
            if (recorder.endTimes.get(UpdateStage.INSTALL_APK) != null) {
                params.put("c_install", String.valueOf(1));
            }

            // 添加其他参数
            params.putAll(UpgradeUtils.buildCommonReportParams());
            // event_name is put after the common params, so it overrides any same key from
            // buildCommonReportParams.
            params.put("event_name", "process_apk_info");

            UpgradeUtils.logDebug("ReportHelper",
                    "reportProcessApkInfo params = " + params, null);
            UpgradeUtils.uploadTraceEvent(params, 1);
        }
    }
    public abstract void handle(ApkInfoHolder apkInfoHolder);
}
