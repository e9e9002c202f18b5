/*
 * Adapts one handler class to many callback interfaces: Gson serialization contexts, ad SDK
 * events, task and pool factories, video reporting, Glide stream encoding, upgrade-check
 * dispatching and logging. Each method casts the untyped target to the type it needs and acts on
 * it, while kind picks a branch in the few methods that switch on it. Because of this, the
 * constructor's kind and target must match the interface method that will actually be called; a
 * mismatch fails with a ClassCastException at the cast. The upgrade path runs processUpdateCheck,
 * which ends by calling onCheckFinished on the passed handler so its RequestDispatcher can start
 * the next request.
 */
package app.scan;

import android.util.Base64;
import android.util.Log;


import errors.ErrorInfo;
import network.CallbackListener;
import app.delivery.DeliveryManager;
import app.delivery.GarlaRiaSetting;
import app.diagnostics.DataHandler;
import app.diagnostics.RequestRecord;
import app.gson.GsonWrapper;
import app.log.LogLevel;
import app.network.NetworkCallback;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.pool.Factory;
import app.ads.VideoAdHolder;
import app.ads.ad.AdContainer;
import app.ads.ad.BannerAd;
import app.ads.ad.InterstitialAd;
import app.garlaria.data.DeliveryData;
import app.result.ResultListener;
import scan.ScanHolder;
import app.serialize.DigestHolder;
import app.serialize.ObjectSerializer;
import app.task.ResponseHandler;
import app.task.RequestHandler;
import app.task.TaskHook;
import app.task.TaskListener;
import app.task.TaskRequest;
import app.task.parser.ResponseParser;
import com.google.gson.reflect.TypeToken;
import app.junk.ui.UiActionTask;
import app.upgrade.UpgradeReporter;
import request.CheckRequest;
import app.upgrade.util.UpgradeUtils;
import app.upgrade2.NoDisturbHelper;
import app.upgrade2.RequestDispatcher;
import app.upgrade2.UpdateCallback;
import app.upgrade2.UpdateCheckProcessor;
import app.upgrade2.UpgradeConfig;
import app.upgrade2.UpgradeConfigImpl;
import db.CleanDatabase;

import alterel.http.bean.MatcherBeans;
import alterel.jni.JniListener;
import alterel.ui.main.MainActivity;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class AdCallbackHandler implements JniListener, NetworkCallback, PlayerListener, NativeADEventListener, UnifiedBannerADListener, IMediationCustomizeVideo, Factory, TaskListener, TaskHook, CallbackListener, Encoder, JsonSerializationContext, JsonDeserializationContext, ResultListener {
    /**
     * Read by createTask, onADClicked, onADExposed and toString; every other method ignores it and
     * relies only on the runtime type of target.
     */
    public int kind;
    /**
     * Owner that each callback casts and operates on; its type must fit the method being invoked.
     */
    public final Object target;

    @Override
    public final com.google.gson.JsonElement serialize(Object obj) {
        // Uses the Gson instance held by the GsonWrapper target, so its configuration decides the
        // output.
        return ((GsonWrapper) target).gson.toJsonTree(obj);
    }

    @Override
    public final com.google.gson.JsonElement serialize(Object obj, java.lang.reflect.Type type) {
        return ((GsonWrapper) target).gson.toJsonTree(obj, type);
    }

    @Override
    public final void onSuccess(String str) {
        // The result is only logged, and only when the setting has a logger; with a null logger
        // the call does nothing.
        GarlaRiaSetting garlaRiaSetting = (GarlaRiaSetting) target;
        AdCallbackHandler adCallbackHandler = garlaRiaSetting.logger;
        if (adCallbackHandler != null) {
            // Passing true as the last argument makes logDebug emit regardless of any strict-mode
            // setting.
            adCallbackHandler.logDebug(UpgradeUtils.buildTag("SDKReportRequest", garlaRiaSetting.cacheKey), "doRequest onSuccess = " + str, true);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADLeftApplication() {
        AdContainer adContainer = (AdContainer) target;
        // Without a mediation caller the event is dropped rather than failing.
        if (adContainer.mGMAd != null) {
            adContainer.mGMAd.call(1016, null, Void.class);
        }
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void release() {

    }

    @Override
    public final void onFailure(String str) {
        Log.e("error", "fail: " + str);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final RequestHandler createTask(TaskRequest taskRequest) {
        // Kind 14 yields a ResponseHandler in mode 1 and any other kind a ResponseParser; both
        // need target to be another AdCallbackHandler.
        switch (kind) {
            case 14:
                return new ResponseHandler(1, (AdCallbackHandler) target);
            default:
                return new ResponseParser((AdCallbackHandler) target);
        }
    }

    public final void logError(String str, String str2) {
        // Target may be null for the logging methods; a null cast succeeds and the message falls
        // back to android.util.Log.
        UpgradeUtils upgradeUtils = (UpgradeUtils) target;
        if (upgradeUtils != null) {
            upgradeUtils.logLevel(str, LogLevel.ERROR, str2);
        } else {
            Log.e(str, str2);
        }
    }

    @Override
    public final void onADClicked() {
        // Kind 3 and 4 go to the banner or interstitial listener; all other kinds treat target as
        // an AdContainer and forward only when its caller exists.
        switch (kind) {
            case 3:
                ((BannerAd) target).notifyOnClickAd();
                return;
            case 4:
                ((InterstitialAd) target).notifyOnClickAd();
                return;
            default:
                Caller caller = ((AdContainer) target).mGMAd;
                if (caller != null) {
                    caller.call(1009, null, Void.class);
                    return;
                }
                return;
        }
    }

    /**
     * Accepts only "data:image...;base64,<payload>"; for example "data:image/png;base64,QUJD" has
     * its comma at index 21, the header before it ends in ";base64", and the four payload
     * characters decode to three bytes.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(',');
        // The checks run in order: prefix, then comma, then base64 marker, and each failure throws
        // IllegalArgumentException; a malformed payload also makes Base64.decode throw
        // IllegalArgumentException.
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] decode = Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT);
        // The whole decoded image is held in memory behind the returned stream.
        return new ByteArrayInputStream(decode);
    }

    @Override
    public final void onADExposed() {
        // Unlike onADClicked, every kind other than 3 is assumed to be an InterstitialAd, so an
        // AdContainer target here would fail the cast.
        switch (kind) {
            case 3:
                ((BannerAd) target).notifyOnShowAd();
                return;
            default:
                ((InterstitialAd) target).notifyOnShowAd();
                return;
        }
    }

    @Override
    public final void onADExposure() {
        AdContainer adContainer = (AdContainer) target;
        if (adContainer.mGMAd != null) {
            adContainer.mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public final void onADReceive() {
        AdContainer adContainer = (AdContainer) target;
        // The reported flag makes onADReceive and onNoAD one-shot and mutually exclusive:
        // whichever runs first sets it, and any later call to either returns at once.
        if (adContainer.reported) {
            return;
        }
        adContainer.reported = true;
        // With no native ad the price is skipped but success is still reported.
        if (((AdContainer) target).nativeAd != null) {
            // Client bidding sets a numeric price, multi-bidding sets a price level, and other
            // strategies set neither; for example an ECPM of -1 becomes setCpm(0.0).
            if (((AdContainer) target).adSource.strategy.isClientBidding()) {
                int ecpm = ((AdContainer) target).nativeAd.getECPM();
                ((AdContainer) target).setCpm(ecpm > 0 ? ecpm : 0.0);
            } else if (((AdContainer) target).adSource.strategy.isMultiBidding()) {
                ((AdContainer) target).setCpmLevel(((AdContainer) target).nativeAd.getECPMLevel());
            }
        }
        ((AdContainer) target).adSource.strategy.notifyAdSuccess((AdContainer) target, ((AdContainer) target).mGMAd);
    }

    public final void startPlayback() {
        final PlayerController playerController = (PlayerController) target;
        // prepare must run before the player is started.
        playerController.prepare();
        playerController.player.start();
    }

    public final void onCheckFinished() {
        RequestDispatcher requestDispatcher = (RequestDispatcher) target;
        UpgradeUtils.logDebug("CheckRequestDispatcher", "onRequestFinish", null);
        // The running flag is cleared first so the following triggerRequest sees the dispatcher
        // idle.
        requestDispatcher.hasRunningTask = false;
        requestDispatcher.triggerRequest();
    }

    @Override
    public final String getVideoUrl() {
        return null;
    }

    @Override
    public final Object create() {
        try {
            // Each call builds a fresh digest holder; SHA-256 is required on every Java platform,
            // so the wrapped exception is not expected in practice.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // A null error is reported as code -1 with a fixed message.
        AdContainer adContainer = (AdContainer) target;
        if (adContainer.reported) {
            return;
        }
        adContainer.reported = true;
        ((AdContainer) target).adSource.strategy.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
    }

    @Override
    public final void onADClosed() {
        AdContainer adContainer = (AdContainer) target;
        if (adContainer.mGMAd != null) {
            adContainer.mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public final void onSuccess2(Object obj) {
        MatcherBeans matcherBeans = (MatcherBeans) obj;
        // Matcher rows go into the shared scan state before the database load and the background
        // task (mode 10) that receives this handler and the beans.
        ScanHolder.state.matchers = matcherBeans.getRows();
        CleanDatabase.getInstance(((MainActivity) target)).load();
        new Thread(new UiActionTask(10, this, matcherBeans)).start();
    }

    @Override
    public final void reportVideoPause(long j) {
    }

    @Override
    public final void reportVideoBreak(long j) {
    }

    public final void cancel() {
        ((PlayerController) target).release();
    }

    public final void logDebug(String str, String str2, boolean z) {
        // Only emits when z is true; callers pass a strict-mode flag or true here to gate output.
        if (z) {
            UpgradeUtils upgradeUtils = (UpgradeUtils) target;
            if (upgradeUtils != null) {
                upgradeUtils.logLevel(str, LogLevel.DEBUG, str2);
            } else {
                Log.d(str, str2);
            }
        }
    }

    @Override
    public final void reportVideoError(long j, int i, int i2) {
    }

    @Override
    public final void reportVideoFinish() {
        // The finish and start reports are forwarded only when the holder has an ad; the other
        // video reports do nothing.
        VideoAdHolder videoAdHolder = (VideoAdHolder) target;
        if (videoAdHolder.ad != null) {
            videoAdHolder.ad.reportAdVideoPlayEnd();
        }
    }

    @Override
    public final void reportVideoContinue(long j) {
    }

    @Override
    public final void reportVideoStart() {
        VideoAdHolder videoAdHolder = (VideoAdHolder) target;
        if (videoAdHolder.ad != null) {
            videoAdHolder.ad.reportAdVideoPlayStart();
        }
    }

    @Override
    public final void reportVideoAutoStart() {
    }

    @Override
    public final void reportVideoStartError(int i, int i2) {
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // Copies the stream to the file through a 64 KiB buffer borrowed from the ArrayPool
        // target; returns true only if the full copy and the close both succeed.
        InputStream inputStream = (InputStream) obj;
        ArrayPool bufferPool = (ArrayPool) target;
        byte[] bArr = (byte[]) bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            // Closing inside the try makes a failed flush count as failure; the finally block
            // closes again and ignores errors there.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            bufferPool.put(bArr);
        }
        return success;
    }

    @Override
    public final void callbackListener(String cd, String s2, String s3, int i, long j, long j2) {
        // Forwards every field to the scanner's entry list with the final flag set to true.
        AndroidDataScanner.addEntry(cd, s2, s3, i, j, j2, true);
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        GarlaRiaSetting garlaRiaSetting = (GarlaRiaSetting) target;
        AdCallbackHandler logger = garlaRiaSetting.logger;
        if (logger != null) {
            logger.logDebug(UpgradeUtils.buildTag("SDKReportRequest", garlaRiaSetting.cacheKey), "doRequest onFail", true);
        }
    }

    public final void onRequestFinished(RequestRecord request) {
        // Throws for a null request before any state changes.
        UpgradeUtils.checkNotNullParameter(request, "request");
        DataHandler requestDispatcher = (DataHandler) target;
        GarlaRiaSetting setting = requestDispatcher.setting;
        AdCallbackHandler logger = setting.logger;
        if (logger != null) {
            // Emission depends on the setting's strictMode, unlike onSuccess and onFailure, which
            // always pass true.
            logger.logDebug(UpgradeUtils.buildTag("GarlaRia_RequestDispatcher", setting.cacheKey), "onRequestFinish", requestDispatcher.setting.strictMode);
        }
        // Busy is cleared before complete so the dispatcher can accept the next request.
        requestDispatcher.busy = false;
        requestDispatcher.complete();
    }

    /**
     * A request marked fromCache skips the cache branch and goes straight to the server path;
     * otherwise the cache is used unless gray is enabled and the cached strategy passes
     * isStrategyValid. Each path that returns without a remote fetch calls onCheckFinished on
     * callbackListener.
     */
    public final void processUpdateCheck(CheckRequest checkRequest, AdCallbackHandler callbackListener) {
        UpdateCheckProcessor updateCheckProcessor = (UpdateCheckProcessor) target;
        UpgradeReporter reporter = new UpgradeReporter(4);
        if (!checkRequest.fromCache) {
            // A valid cached gray strategy sends the check on to the server instead of the cache
            boolean requestFromServer = false;
            if (checkRequest.grayEnabled) {
                UpgradeUtils.logDebug("UpdateCheckProcessor", "getInternalCachedstrategy ", null);
                UpgradeConfig config2 = UpgradeConfig.getInstance();
                config2.getClass();
                // Cache key is "gray_pkg_" plus the package name, e.g. pkgName "com.example" gives
                // "gray_pkg_com.example"; the same key is used for the remote request.
                String str = "gray_pkg_" + UpgradeConfig.getInstance().pkgName;
                DeliveryManager manager = updateCheckProcessor.deliveryManager;
                manager.getClass();
                UpgradeUtils.checkNotNullParameter(str, "key");
                DeliveryData cachedData = manager.getDataManager().get(str, false);
                UpgradeStrategy strategy2 = null;
                if (cachedData != null) {
                    String convertRDConfigToUpgradeResponse = UpgradeUtils.convertRDConfigToUpgradeResponse(cachedData.value);
                    TypeToken typeToken = new UpgradeConfigImpl();
                    // The cached value is converted to an upgrade-response JSON and parsed with
                    // the type from UpgradeConfigImpl; a strategy is taken only when the result
                    // code is 0, otherwise it stays null for the validity check.
                    HttpResult result = (HttpResult) new Gson().fromJson(convertRDConfigToUpgradeResponse, typeToken.getType());
                    UpgradeUtils.logDebug("UpdateCheckProcessor", "getInternalCachedstrategy parsed result = " + result, null);
                    if (result != null && result.getCode() == 0) {
                        strategy2 = (UpgradeStrategy) result.getData();
                    }
                }
                UpgradeUtils.logDebug("UpdateCheckProcessor", "getInternalCachedstrategy data = " + cachedData + ",strategy = " + strategy2, null);
                requestFromServer = reporter.isStrategyValid(strategy2);
            }
            if (!requestFromServer) {
                UpgradeUtils.logError("UpdateCheckProcessor", "doRequest use cached strategy", null);
                UpgradeConfig config22 = UpgradeConfig.getInstance();
                config22.getClass();
                String str2 = "gray_pkg_" + UpgradeConfig.getInstance().pkgName;
                DeliveryManager manager2 = updateCheckProcessor.deliveryManager;
                manager2.getClass();
                UpgradeUtils.checkNotNullParameter(str2, "key");
                // The same key is read again and handed to handleResult, which receives null if
                // nothing is cached.
                DeliveryData cachedData2 = manager2.getDataManager().get(str2, false);
                updateCheckProcessor.handleResult(cachedData2, checkRequest);
                if (callbackListener != null) {
                    callbackListener.onCheckFinished();
                }
                return;
            }
        }
        UpgradeConfig.getInstance().getClass();
        UpgradeUtils.logDebug("UpdateCheckProcessor", "requestFromServerByGarlaRia", null);
        // Each request parameter is copied into the shared setting extras under the setting's
        // lock, and duplicate keys overwrite earlier values.
        for (Map.Entry<String, String> entry : checkRequest.params.entrySet()) {
            DeliveryManager manager3 = updateCheckProcessor.deliveryManager;
            String key = entry.getKey();
            String value = entry.getValue();
            manager3.getClass();
            UpgradeUtils.checkNotNullParameter(key, "key");
            GarlaRiaSetting setting = manager3.setting;
            synchronized (setting) {
                setting.extras.put(key, value);
            }
        }
        boolean inNoDisturbPeriod = NoDisturbHelper.isInNoDisturbPeriod(UpgradeConfig.getInstance().getConfig());
        // Inside a no-disturb period, unless the request ignores it, the check is skipped and no
        // remote fetch is made; the skip is reported only when the request has a listener.
        if (!checkRequest.ignoreNoDisturb && inNoDisturbPeriod) {
            if (checkRequest.listener != null) {
                UpgradeReporter.onSkipped();
            }
            if (callbackListener != null) {
                callbackListener.onCheckFinished();
            }
        } else {
            // The stored no-disturb start time is cleared only outside the period, so an
            // ignoreNoDisturb request inside it keeps the timestamp.
            if (!inNoDisturbPeriod) {
                UpgradeUtils.logDebug("NoDisturbHelper", "clearNoDisturbStartTimeStamp", null);
                NoDisturbHelper.startTimeStampStore.setValue(null);
            }
            String str3 = "gray_pkg_" + UpgradeConfig.getInstance().pkgName;
            // Completion is left to the UpdateCallback, which holds the processor, request and
            // listener; onCheckFinished is not called here, unlike the other two branches.
            updateCheckProcessor.deliveryManager.requestRemoteData(str3, new UpdateCallback(updateCheckProcessor, checkRequest, callbackListener));
        }
    }

    public final void logInfo(String str, String str2, boolean z) {
        // Same gating and fallback as logDebug, at INFO level.
        if (z) {
            UpgradeUtils upgradeUtils = (UpgradeUtils) target;
            if (upgradeUtils != null) {
                upgradeUtils.logLevel(str, LogLevel.INFO, str2);
            } else {
                Log.i(str, str2);
            }
        }
    }

    public final void logException(String str, String str2, Throwable th) {
        // Not gated by any flag: exceptions are always logged, through Log.e when target is null.
        UpgradeUtils upgradeUtils = (UpgradeUtils) target;
        if (upgradeUtils != null) {
            upgradeUtils.logThrowable(str, str2, th);
        } else {
            Log.e(str, str2, th);
        }
    }

    public AdCallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 15 with an ObjectSerializer that keeps a reference back to this handler.
     */
    public AdCallbackHandler() {
        this.kind = 15;
        this.target = new ObjectSerializer(this);
    }

    /**
     * Kind 16 holds a HashMap, kind 18 a nested no-arg handler (kind 15), and 17 or any other kind
     * a nested kind-13 handler whose target is this one; e.g. AdCallbackHandler(5) keeps kind 5
     * with such a nested handler.
     */
    public AdCallbackHandler(int i) {
        this.kind = i;
        switch (kind) {
            case 16:
                this.target = new HashMap();
                return;
            case 17:
            default:
                this.target = new AdCallbackHandler(13, this);
                return;
            case 18:
                this.target = new AdCallbackHandler();
                return;
        }
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement jsonElement, java.lang.reflect.Type type) {
        // Uses the same wrapped Gson instance as the serialize methods.
        return ((GsonWrapper) target).gson.fromJson(jsonElement, type);
    }

    public AdCallbackHandler(GsonWrapper gsonWrapper) {
        // Kind 23 has no branch of its own; only the Gson context methods fit this target.
        this(23, gsonWrapper);
    }

    @Override
    public final String toString() {
        // Kinds 19 and 20 append the wrapped Glide fragment; all others use Object's default text.
        switch (kind) {
            case 19:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) target) + "}";
            case 20:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) target) + "}";
            default:
                return super.toString();
        }
    }
}
