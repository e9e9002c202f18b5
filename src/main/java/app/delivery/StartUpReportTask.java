/*
 * Background task that builds a startup report for a setting. If the task's context is gone it
 * does nothing. If the sampling check at rate 1000 misses, it only logs the miss. Otherwise it
 * fills the common parameters plus sampling, bundle id, init cost and a result code, and logs the
 * map.
 */
package app.delivery;

import android.content.Context;

import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;

import report.RDeliveryHolder;

import task.TaskRunnable;

import java.util.LinkedHashMap;

public final class StartUpReportTask extends TaskRunnable {

    public final boolean success;

    public final GarlaRiaSetting setting;

    public final long cost;

    public StartUpReportTask(Context context, GarlaRiaSetting setting, boolean success, long cost) {
        super(context);

        UpgradeUtils.checkNotNullParameter(context, "context");
        UpgradeUtils.checkNotNullParameter(setting, "setting");
        this.setting = setting;
        this.success = success;
        this.cost = cost;
    }

    @Override
    public final void run() {
        if ((Context) getContext() != null) {
            GarlaRiaSetting current = setting;
            UpgradeUtils.checkNotNullParameter(current, "setting");
            // The same 1000 goes to hitSampling and into the sampling parameter, so the two must
            // change together.
            boolean sampled = RDeliveryHolder.hitSampling(1000, current.logger);
            String cacheKey = current.cacheKey;
            if (!sampled) {
                AdCallbackHandler logger = current.logger;
                if (logger != null) {
                    logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_Reporter", cacheKey),
                            "reportStartUp return for miss sampling", true);
                }
            } else {
                LinkedHashMap map = new LinkedHashMap<>();
                RDeliveryHolder.fillCommonParams(map, current);
                map.put("sampling", String.valueOf(1000));
                // bundle_id takes the setting's appId, not a separate bundle field.
                map.put("bundle_id", current.appId);
                map.put("cost", String.valueOf(cost));
                // 0 means success and 1 means failure; a failed init that took 42 ms logs result=1
                // and cost=42.
                map.put("result", success ? "0" : "1");
                AdCallbackHandler logger = current.logger;
                if (logger != null) {
                    logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia_Reporter", cacheKey),
                            "reportStartUp params = " + map, true);
                }
            }
        }
    }
}
