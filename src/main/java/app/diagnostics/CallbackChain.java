/*
 * Adapts one object to both the network and upgrade callback interfaces, with its role set by the
 * kind code and two untyped slots. In the request-task role, first holds a CleanCallback and
 * second a DataManager. Responses are parsed through CleanCallback.handleResponse, and another
 * request is sent while hasNext holds and parsing succeeds; otherwise the request listener is told
 * the request finished. In the fan-out role, both slots hold nested chains that receive each
 * forwarded message or result, so chains can form a tree.
 */
package app.diagnostics;

import android.os.SystemClock;

import java.util.ArrayList;

import app.callback.UpgradeCallback;
import app.delivery.GarlaRiaSetting;
import app.garlaria.data.DataManager;
import app.scan.AdCallbackHandler;
import app.upgrade.util.UpgradeUtils;
import errors.ErrorInfo;
import network.CallbackListener;
import network.ErrorType;
import report.ReportUtils;

public final class CallbackChain implements CallbackListener, UpgradeCallback {
    /**
     * Chooses only the onMessage branch: 1 is the request-task role and any other value is
     * fan-out. The other methods ignore it and assume their role from the slot types.
     */
    public final int kind;
    /**
     * Either a CleanCallback or a nested CallbackChain, so a slot of the wrong type fails with
     * ClassCastException at the cast.
     */
    public final Object first;
    /**
     * Either the DataManager passed to handleResponse and sendRequest, or a second nested chain
     * that may be null.
     */
    public final Object second;

    public CallbackChain(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onMessage(String message) {
        // Kind 1 reports the message for the owning request task; any other kind forwards it to both chained callbacks.
        switch (kind) {
            case 1:
                CleanCallback cleanCallback = (CleanCallback) this.first;
                UpgradeCallback upgradeCallback = cleanCallback.request.callback;
                if (upgradeCallback != null) {
                    upgradeCallback.onMessage(message);
                }
                // The report carries the false flag, code "40", an empty second code and the
                // message, and it is sent before the listener releases the request.
                ReportUtils.reportResult(cleanCallback.request, false, "40", "", message, cleanCallback.setting);
                cleanCallback.requestListener.onFinished(cleanCallback.request);
                return;
            default:
                CallbackChain first = (CallbackChain) this.first;
                if (first != null) {
                    first.onMessage(message);
                }
                CallbackChain second = (CallbackChain) this.second;
                if (second != null) {
                    second.onMessage(message);
                }
                return;
        }
    }

    /**
     * A true result resends the request with null params and skips parsing. Otherwise the message
     * is parsed as in onSuccess: nextParams are sent only when hasNext is set and handleResponse
     * returns true, and in every other case the listener finishes the request.
     */
    public final void handleResult(String message, boolean result) {
        if (result) {
            CleanCallback cleanCallback = (CleanCallback) this.first;
            cleanCallback.sendRequest((DataManager) this.second, null);
            return;
        }
        CleanCallback cleanCallback = (CleanCallback) this.first;
        RequestRecord requestRecord = cleanCallback.request;
        DataManager dataManager = (DataManager) this.second;
        boolean handled = CleanCallback.handleResponse(cleanCallback, requestRecord, message, dataManager);
        if (cleanCallback.hasNext && handled) {
            cleanCallback.sendRequest(dataManager, cleanCallback.nextParams);
        } else {
            cleanCallback.requestListener.onFinished(cleanCallback.request);
        }
    }

    /**
     * Passes the same three list references to each non-null nested chain, first and then second.
     */
    @Override
    public final void onResults(ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        CallbackChain firstChain = (CallbackChain) this.first;
        if (firstChain != null) {
            firstChain.onResults(firstList, secondList, thirdList);
        }
        CallbackChain secondChain = (CallbackChain) this.second;
        if (secondChain != null) {
            secondChain.onResults(firstList, secondList, thirdList);
        }
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        CleanCallback cleanCallback = (CleanCallback) this.first;
        GarlaRiaSetting garlaRiaSetting = cleanCallback.setting;
        AdCallbackHandler adCallbackHandler = garlaRiaSetting.logger;
        if (adCallbackHandler != null) {
            adCallbackHandler.logDebug(UpgradeUtils.buildTag("GarlaRia_SendNetRequestTask", garlaRiaSetting.cacheKey), "SendRequestTask onFail", cleanCallback.setting.strictMode);
        }
        RequestRecord requestRecord = cleanCallback.request;
        // The end time comes from the monotonic elapsed clock and is stamped before the report is
        // sent.
        requestRecord.endTime = SystemClock.elapsedRealtime();
        boolean isHttpError = errorInfo.type == ErrorType.HTTP_ERROR;
        boolean isOtherError = errorInfo.type == ErrorType.OTHER_ERROR;
        String httpFailCode = isHttpError ? "2" : "";
        // OTHER_ERROR gives "3", HTTP_ERROR gives "2" and any other type gives an empty code. For
        // example, HTTP_ERROR leaves isOtherError false, so failCode takes httpFailCode "2".
        String failCode = isOtherError ? "3" : httpFailCode;
        UpgradeCallback upgradeCallback = requestRecord.callback;
        if (upgradeCallback != null) {
            // A null error message becomes an empty string, both for the caller's callback and in
            // the report below.
            String errorMessage = (String) errorInfo.message;
            if (errorMessage == null) {
                errorMessage = "";
            }
            upgradeCallback.onMessage(errorMessage);
        }
        String code = String.valueOf((Integer) errorInfo.code);
        String reportMessage = (String) errorInfo.message;
        if (reportMessage == null) {
            reportMessage = "";
        }
        ReportUtils.reportResult(requestRecord, false, failCode, code, reportMessage, cleanCallback.setting);
        // Each failure ends here, after the report, so the listener is released on this path.
        cleanCallback.requestListener.onFinished(cleanCallback.request);
    }

    @Override
    public final void onSuccess(String message) {
        CleanCallback cleanCallback = (CleanCallback) this.first;
        GarlaRiaSetting garlaRiaSetting = cleanCallback.setting;
        AdCallbackHandler adCallbackHandler = garlaRiaSetting.logger;
        if (adCallbackHandler != null) {
            adCallbackHandler.logDebug(UpgradeUtils.buildTag("GarlaRia_SendNetRequestTask", garlaRiaSetting.cacheKey), "SendRequestTask onSuccess = " + message + "，hasNext = " + cleanCallback.hasNext, cleanCallback.setting.strictMode);
        }
        RequestRecord requestRecord = cleanCallback.request;
        DataManager dataManager = (DataManager) this.second;
        // A true parse result with hasNext set chains another sendRequest with nextParams, so
        // paging continues until hasNext clears or parsing fails.
        boolean result = CleanCallback.handleResponse(cleanCallback, requestRecord, message, dataManager);
        if (cleanCallback.hasNext && result) {
            cleanCallback.sendRequest(dataManager, cleanCallback.nextParams);
        } else {
            cleanCallback.requestListener.onFinished(cleanCallback.request);
        }
    }
}
