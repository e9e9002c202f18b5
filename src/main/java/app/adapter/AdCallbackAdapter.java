/*
 * Routes callbacks from several ad listener interfaces, a network result callback and a key-value
 * storage interface through one object, whose int type decides how the Object target is cast and
 * which caller gets each event. Ad events become caller.call invocations with a numeric event
 * code; loads and errors also send a MediationValueSetBuilder value set carrying ad data, an
 * expiry or a VideoEventReporter. Click, show, close and similar events go to the caller held by
 * the holder's adData, while load, receive and error events go to the holder's own caller. The
 * storage methods write every value as a string, boxed primitives by toString and other
 * Serializable objects as Gson JSON, and read them back by the class of a default value. Callbacks
 * cast target without checking its class, so a callback that does not fit the object the adapter
 * was built with throws ClassCastException.
 */
package app.adapter;

import app.upgrade.util.UpgradeUtils;

import app.storage.KeyValueStorage;

import app.ads.VideoEventReporter;

import app.garlaria.data.GarlaRiaUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import okhttp3.Route;

import errors.ErrorInfo;

import app.ads.AdLoadCallback;

import network.CallbackListener;

import gdt.AdSlotHolder;
import gdt.ExpressAdData;
import gdt.ExpressVideoHolder;
import gdt.FullScreenHolder;
import gdt.InterstitialAdData;
import gdt.InterstitialHolder;
import gdt.NativeAdWrapper;
import gdt.NativeBannerHolder;
import gdt.NativeExpressHolder;
import gdt.NativeUnifiedWrapper;
import gdt.RewardAdData;
import gdt.RewardHolder;
import gdt.SplashAdHolder;

/**
 * One adapter instance serves one target; which of the many interface methods are meaningful
 * depends on the type code and target given at construction.
 */
public final class AdCallbackAdapter implements KeyValueStore, CallbackListener, NativeExpressMediaListener, NativeADUnifiedListener,
        UnifiedInterstitialADListener, RewardVideoADListener, SplashADZoomOutListener {
    // Selects which kind of object target holds and how callbacks are dispatched to it
    public final int type;
    /**
     * Holder, callback, storage or route set that events go to; only the storage and network
     * callbacks check it for null before use.
     */
    public final Object target;

    /**
     * Pairs a kind code with its object; the switches test 2, 3, 4, 5 and 7, and any other value
     * falls into each switch's default branch.
     */
    public AdCallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void removeValue(String str) {
        // A null key is ignored rather than handed to the store.
        if (str == null) {
            return;
        }
        KeyValueStorage keyValue = (KeyValueStorage) this.target;
        if (keyValue != null) {
            ((PrefsStore) keyValue).remove(str);
        }
    }

    /**
     * Reads the string stored under key str and converts it by the simple class name of the
     * default obj: String is returned as read, Integer, Boolean, Float and Long are parsed, and
     * any other class is decoded from JSON with Gson.
     */
    @Override
    public final Object getValue(Object obj, String str) {
        String json;
        if (str == null) {
            return null;
        }
        // The key is checked first, so getValue(null, null) returns null, while a real key with a
        // null default throws IllegalArgumentException because the default is what supplies the
        // target class.
        if (obj == null) {
            throw new IllegalArgumentException("默认值不能为null!".toString());
        }
        String simpleName = obj.getClass().getSimpleName();
        KeyValueStorage keyValue = (KeyValueStorage) this.target;
        if (UpgradeUtils.areEqual("String", simpleName)) {
            if (keyValue == null) {
                return null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String defaultText = (String) obj;
            if (defaultText == null) {
                defaultText = "";
            }
            return ((PrefsStore) keyValue).getString(str, defaultText);
        }
        if (UpgradeUtils.areEqual("Integer", simpleName)) {
            if (keyValue == null) {
                return null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String defaultText = (String) obj;
            if (defaultText == null) {
                defaultText = "";
            }
            String storedValue = ((PrefsStore) keyValue).getString(str, defaultText);
            if (storedValue != null) {
                // toIntOrNull accepts only text that is a whole int, e.g. "42" gives 42 while
                // "4.2" or "" gives null.
                return StringsKt.toIntOrNull(storedValue);
            }
            return null;
        }
        if (UpgradeUtils.areEqual("Boolean", simpleName)) {
            if (keyValue == null) {
                return null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String defaultText = (String) obj;
            if (defaultText == null) {
                defaultText = "";
            }
            String storedValue = ((PrefsStore) keyValue).getString(str, defaultText);
            if (storedValue != null) {
                // parseBoolean is true only for "true" in any letter case, so "" or "yes" gives
                // false rather than null.
                return Boolean.valueOf(Boolean.parseBoolean(storedValue));
            }
            return null;
        }
        if (UpgradeUtils.areEqual("Float", simpleName)) {
            if (keyValue == null) {
                return null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String defaultText = (String) obj;
            if (defaultText == null) {
                defaultText = "";
            }
            String storedValue = ((PrefsStore) keyValue).getString(str, defaultText);
            if (storedValue != null) {
                // Only strings that read as a float give a value. Anything else, including "",
                // gives null rather than the default.
                return StringsKt.toFloatOrNull(storedValue);
            }
            return null;
        }
        if (UpgradeUtils.areEqual("Long", simpleName)) {
            if (keyValue == null) {
                return null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            String defaultText = (String) obj;
            if (defaultText == null) {
                defaultText = "";
            }
            String storedValue = ((PrefsStore) keyValue).getString(str, defaultText);
            if (storedValue != null) {
                // toLongOrNull accepts values past the int range, e.g. "9000000000" gives that
                // long, which the Integer branch would turn into null.
                return StringsKt.toLongOrNull(storedValue);
            }
            return null;
        }
        // With no store, or no string returned, the JSON text becomes "" before decoding.
        if (keyValue == null || (json = ((PrefsStore) keyValue).getString(str, "")) == null) {
            json = "";
        }
        try {
            // Gson builds a new instance of the default's runtime class, so the default only
            // supplies the type; none of its field values are merged into the result.
            return new Gson().fromJson(json, obj.getClass());
        } catch (IllegalStateException | JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Synchronized on the adapter so removals from the shared Set do not interleave; target is
     * cast to Set, which fits the LinkedHashSet made by the no-argument constructor.
     */
    public final synchronized void removeRoute(Route route) {
        ((Set) this.target).remove(route);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
        if (adLoadCallback != null) {
            // A missing error code is reported as -1, e.g. code 5 goes through as 5 while null
            // becomes -1; the message is passed on as it is.
            Integer num = (Integer) errorInfo.code;
            adLoadCallback.onFail(num != null ? num.intValue() : -1, (String) errorInfo.message);
        }
    }

    /**
     * Writes obj under key str as a string so getValue can read it back by class; a null key or a
     * null value writes nothing.
     */
    @Override
    public final void putValue(Object obj, String str) {
        if (str == null || obj == null) {
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        KeyValueStorage keyValue = (KeyValueStorage) this.target;
        if (UpgradeUtils.areEqual("String", simpleName)) {
            if (keyValue == null) {
                return;
            }
            ((PrefsStore) keyValue).putString(str, obj.toString());
            return;
        }
        if (UpgradeUtils.areEqual("Integer", simpleName)) {
            if (keyValue == null) {
                return;
            }
            ((PrefsStore) keyValue).putString(str, obj.toString());
            return;
        }
        if (UpgradeUtils.areEqual("Boolean", simpleName)) {
            if (keyValue == null) {
                return;
            }
            ((PrefsStore) keyValue).putString(str, obj.toString());
            return;
        }
        if (UpgradeUtils.areEqual("Float", simpleName)) {
            if (keyValue == null) {
                return;
            }
            ((PrefsStore) keyValue).putString(str, obj.toString());
            return;
        }
        if (UpgradeUtils.areEqual("Long", simpleName)) {
            if (keyValue == null) {
                return;
            }
            ((PrefsStore) keyValue).putString(str, obj.toString());
            return;
        }
        // The Serializable check runs before the store null check, so a non-Serializable object
        // throws even when there is no store to write to.
        if (!(obj instanceof Serializable)) {
            throw new IllegalArgumentException(obj.getClass().getName().concat(" 必须实现Serializable接口!"));
        }
        // Any other object is stored as Gson JSON, which getValue decodes with the class of the
        // default it is given.
        String json = new Gson().toJson(obj);
        if (keyValue == null) {
            return;
        }
        ((PrefsStore) keyValue).putString(str, json);
    }

    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    /**
     * Splash click: target is taken as a SplashAdHolder whatever the type, and code 60004 goes to
     * its adData's caller; nothing is sent until adData and its caller exist.
     */
    @Override
    public void onADClick() {
        UpgradeUtils.logGdtContent("adn onADClick");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        RewardAdData rewardAdData = splashAdHolder.adData;
        if (rewardAdData != null) {
            Caller caller = rewardAdData.caller;
            if (caller != null) {
                caller.call(60004, null, Void.class);
            }
        }
    }

    /**
     * Sends the same code 60004 as onADClick, but the holder class depends on type: 4 is a
     * NativeExpressHolder, 5 a RewardHolder and any other value a FullScreenHolder, each reached
     * through its adData's caller.
     */
    @Override
    public void onADClicked() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                UpgradeUtils.logGdtContent("onADClicked");
                ExpressAdData expressAdData = ((NativeExpressHolder) obj).adData;
                if (expressAdData != null) {
                    Caller caller = expressAdData.caller;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        break;
                    }
                }
                break;
            case 5:
                UpgradeUtils.logGdtContent("onADClicked");
                InterstitialHolder interstitialHolder = ((RewardHolder) obj).adData;
                if (interstitialHolder != null) {
                    Caller rewardCaller = interstitialHolder.caller;
                    if (rewardCaller != null) {
                        rewardCaller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            default:
                UpgradeUtils.logGdtContent("onADClicked");
                InterstitialAdData interstitialAdData = ((FullScreenHolder) obj).adData;
                if (interstitialAdData != null) {
                    Caller fullScreenCaller = interstitialAdData.caller;
                    if (fullScreenCaller != null) {
                        fullScreenCaller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Splash close: code 60006 goes to the SplashAdHolder adData's caller, skipped while adData or
     * its caller is null.
     */
    @Override
    public void onADClose() {
        UpgradeUtils.logGdtContent("adn onADClose");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        RewardAdData rewardAdData = splashAdHolder.adData;
        if (rewardAdData != null) {
            Caller caller = rewardAdData.caller;
            if (caller != null) {
                caller.call(60006, null, Void.class);
            }
        }
    }

    /**
     * Uses the close code 60006 of onADClose; type 4 reads a NativeExpressHolder and every other
     * type a RewardHolder.
     */
    @Override
    public void onADClosed() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                UpgradeUtils.logGdtContent("onADClose");
                ExpressAdData expressAdData = ((NativeExpressHolder) obj).adData;
                if (expressAdData != null) {
                    Caller caller = expressAdData.caller;
                    if (caller != null) {
                        caller.call(60006, null, Void.class);
                        break;
                    }
                }
                break;
            default:
                UpgradeUtils.logGdtContent("onADClose");
                InterstitialHolder interstitialHolder = ((RewardHolder) obj).adData;
                if (interstitialHolder != null) {
                    Caller rewardCaller = interstitialHolder.caller;
                    if (rewardCaller != null) {
                        rewardCaller.call(60006, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Casts target to FullScreenHolder whatever the type and sends code 60013 through its adData's
     * caller.
     */
    @Override
    public void onADDismissed() {
        UpgradeUtils.logGdtContent("onADDismissed");
        FullScreenHolder fullScreenHolder = (FullScreenHolder) this.target;
        InterstitialAdData interstitialAdData = fullScreenHolder.adData;
        if (interstitialAdData != null) {
            Caller caller = interstitialAdData.caller;
            if (caller != null) {
                caller.call(60013, null, Void.class);
            }
        }
    }

    /**
     * No event is forwarded for this callback; exposure is reported through onADExposure.
     */
    @Override
    public void onADExpose() {
    }

    /**
     * Exposure code 60009 with the same holder choice as onADClicked: 4 NativeExpressHolder, 5
     * RewardHolder, otherwise FullScreenHolder.
     */
    @Override
    public void onADExposure() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                UpgradeUtils.logGdtContent("onADExposure");
                ExpressAdData expressAdData = ((NativeExpressHolder) obj).adData;
                if (expressAdData != null) {
                    Caller caller = expressAdData.caller;
                    if (caller != null) {
                        caller.call(60009, null, Void.class);
                        break;
                    }
                }
                break;
            case 5:
                UpgradeUtils.logGdtContent("onADExposure");
                InterstitialHolder interstitialHolder = ((RewardHolder) obj).adData;
                if (interstitialHolder != null) {
                    Caller rewardCaller = interstitialHolder.caller;
                    if (rewardCaller != null) {
                        rewardCaller.call(60009, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            default:
                UpgradeUtils.logGdtContent("onADExposure");
                InterstitialAdData interstitialAdData = ((FullScreenHolder) obj).adData;
                if (interstitialAdData != null) {
                    Caller fullScreenCaller = interstitialAdData.caller;
                    if (fullScreenCaller != null) {
                        fullScreenCaller.call(60009, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Type 4 ignores this event; every other type takes target as a RewardHolder and sends code
     * 60012 through its adData's caller.
     */
    @Override
    public void onADLeftApplication() {
        switch (this.type) {
            case 4:
                break;
            default:
                UpgradeUtils.logGdtContent("onADLeftApplication");
                InterstitialHolder interstitialHolder = ((RewardHolder) this.target).adData;
                if (interstitialHolder != null) {
                    Caller caller = interstitialHolder.caller;
                    if (caller != null) {
                        caller.call(60012, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Load events go to the holder's own caller, not adData's; prepare() runs before adData is
     * read, so the value put under key 50005 is whatever prepare leaves there, sent with code
     * 60000.
     */
    @Override
    public void onADLoad() {
        UpgradeUtils.logGdtContent("adn onADLoad");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        Caller caller = splashAdHolder.caller;
        if (caller != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            splashAdHolder.prepare();
            create.add(50005, splashAdHolder.adData);
            splashAdHolder.caller.call(60000, create.build(), null);
        }
    }

    /**
     * adData is created only when missing, so a second load reuses the same InterstitialAdData and
     * only the expiry under key 50012 changes; e.g. expiries 100 then 200 send one object twice
     * with different timestamps.
     */
    @Override
    public void onADLoaded(long j) {
        UpgradeUtils.logGdtContent("onADLoaded expireTimestamp = " + j);
        FullScreenHolder fullScreenHolder = (FullScreenHolder) this.target;
        Caller caller = fullScreenHolder.caller;
        if (caller != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            if (fullScreenHolder.adData == null) {
                fullScreenHolder.adData = new InterstitialAdData(fullScreenHolder.slot, fullScreenHolder);
            }
            create.add(50005, fullScreenHolder.adData);
            create.add(50012, j);
            fullScreenHolder.caller.call(60000, create.build(), null);
        }
    }

    /**
     * Type 4 ignores this event; other types take target as a RewardHolder and send code 60011.
     */
    @Override
    public void onADOpened() {
        switch (this.type) {
            case 4:
                break;
            default:
                UpgradeUtils.logGdtContent("onADOpened");
                InterstitialHolder interstitialHolder = ((RewardHolder) this.target).adData;
                if (interstitialHolder != null) {
                    Caller caller = interstitialHolder.caller;
                    if (caller != null) {
                        caller.call(60011, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Presentation is not forwarded.
     */
    @Override
    public void onADPresent() {
    }

    /**
     * Type 4 prepares the NativeExpressHolder and sends its adData with code 60008; any other type
     * takes a RewardHolder and builds an InterstitialHolder from its slot only if none exists, so
     * repeated receives send the same instance.
     */
    @Override
    public void onADReceive() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                UpgradeUtils.logGdtContent("adn onADReceive");
                NativeExpressHolder nativeExpressHolder = (NativeExpressHolder) obj;
                Caller caller = nativeExpressHolder.caller;
                if (caller != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    nativeExpressHolder.prepare();
                    create.add(50005, nativeExpressHolder.adData);
                    nativeExpressHolder.caller.call(60008, create.build(), null);
                    return;
                }
                return;
            default:
                UpgradeUtils.logGdtContent("adn onADReceive");
                RewardHolder rewardHolder = (RewardHolder) obj;
                Caller rewardCaller = rewardHolder.caller;
                if (rewardCaller != null) {
                    MediationValueSetBuilder rewardBuilder = MediationValueSetBuilder.create();
                    if (rewardHolder.adData == null) {
                        rewardHolder.adData = new InterstitialHolder(rewardHolder.slot);
                    }
                    rewardBuilder.add(50005, rewardHolder.adData);
                    rewardHolder.caller.call(60008, rewardBuilder.build(), null);
                    return;
                }
                return;
        }
    }

    /**
     * Splash show: code 60002 to the adData's caller, skipped while adData or its caller is null.
     */
    @Override
    public void onADShow() {
        UpgradeUtils.logGdtContent("adn onADShow");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        RewardAdData rewardAdData = splashAdHolder.adData;
        if (rewardAdData != null) {
            Caller caller = rewardAdData.caller;
            if (caller != null) {
                caller.call(60002, null, Void.class);
            }
        }
    }

    /**
     * Countdown ticks are not forwarded.
     */
    @Override
    public void onADTick(long j) {
    }

    /**
     * Uses the holder's own caller, like onADLoad, sending a VideoEventReporter built from 1 and
     * the error under key 50006 with code 60001.
     */
    @Override
    public void onError(AdError adError) {
        UpgradeUtils.logGdtContent("adnOnError adError = " + adError);
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        Caller caller = splashAdHolder.caller;
        if (caller != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50006, new VideoEventReporter(1, adError));
            splashAdHolder.caller.call(60001, create.build(), null);
        }
    }

    /**
     * Every branch except 7 sends the error the same way as onError, under key 50006 with code
     * 60001, to the holder's own caller; type 3 is an AdSlotHolder, 4 a NativeExpressHolder, 5 a
     * RewardHolder, 7 hands the error to NativeBannerHolder.handleError, and other types a
     * FullScreenHolder.
     */
    @Override
    public void onNoAD(AdError adError) {
        MediationValueSetBuilder create;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 3:
                UpgradeUtils.logGdtContent("onNoAD adError = " + adError);
                AdSlotHolder adSlotHolder = (AdSlotHolder) obj;
                Caller caller = adSlotHolder.caller;
                if (caller != null) {
                    create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoEventReporter(1, adError));
                    adSlotHolder.caller.call(60001, create.build(), null);
                    return;
                }
                return;
            case 4:
                UpgradeUtils.logGdtContent("adnOnError adError = " + adError);
                NativeExpressHolder nativeExpressHolder = (NativeExpressHolder) obj;
                Caller expressCaller = nativeExpressHolder.caller;
                if (expressCaller != null) {
                    MediationValueSetBuilder expressBuilder = MediationValueSetBuilder.create();
                    expressBuilder.add(50006, new VideoEventReporter(1, adError));
                    nativeExpressHolder.caller.call(60001, expressBuilder.build(), null);
                    return;
                }
                return;
            case 5:
                UpgradeUtils.logGdtContent("adnOnError adError = " + adError);
                RewardHolder rewardHolder = (RewardHolder) obj;
                Caller rewardCaller = rewardHolder.caller;
                if (rewardCaller != null) {
                    MediationValueSetBuilder rewardBuilder = MediationValueSetBuilder.create();
                    rewardBuilder.add(50006, new VideoEventReporter(1, adError));
                    rewardHolder.caller.call(60001, rewardBuilder.build(), null);
                    return;
                }
                return;
            case 7:
                UpgradeUtils.logGdtContent("onNoAD adError = " + adError);
                NativeBannerHolder.handleError((NativeBannerHolder) obj, adError);
                return;
            default:
                UpgradeUtils.logGdtContent("onNoAD adError = " + adError);
                FullScreenHolder fullScreenHolder = (FullScreenHolder) obj;
                Caller fullScreenCaller = fullScreenHolder.caller;
                if (fullScreenCaller != null) {
                    create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoEventReporter(1, adError));
                    fullScreenHolder.caller.call(60001, create.build(), null);
                    return;
                }
                return;
        }
    }

    /**
     * Render results are not forwarded.
     */
    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * Passes the reward map unchanged under key 50010 with code 60007 to the splash holder
     * adData's caller, and only when both adData and that caller exist.
     */
    @Override
    public void onReward(Map map) {
        GarlaRiaUtils.logMap("adn onReward map = ", map);
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        RewardAdData rewardAdData = splashAdHolder.adData;
        if (rewardAdData != null && rewardAdData.caller != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50010, map);
            rewardAdData.caller.call(60007, create.build(), Void.class);
        }
    }

    /**
     * Forwards the result string to the AdLoadCallback target; a null target drops it.
     */
    @Override
    public void onSuccess(String str) {
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
        if (adLoadCallback != null) {
            adLoadCallback.onSuccess(str);
        }
    }

    /**
     * Type 4 prepares the NativeExpressHolder and sends its adData with code 60003, type 5 sends
     * nothing, and every other type takes a SplashAdHolder and does the same prepare-then-send.
     */
    @Override
    public void onVideoCached() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                UpgradeUtils.logGdtContent("adn onVideoCached");
                NativeExpressHolder nativeExpressHolder = (NativeExpressHolder) obj;
                Caller caller = nativeExpressHolder.caller;
                if (caller != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    nativeExpressHolder.prepare();
                    create.add(50005, nativeExpressHolder.adData);
                    nativeExpressHolder.caller.call(60003, create.build(), null);
                    return;
                }
                return;
            case 5:
                break;
            default:
                UpgradeUtils.logGdtContent("adn onVideoCached");
                SplashAdHolder splashAdHolder = (SplashAdHolder) obj;
                Caller splashCaller = splashAdHolder.caller;
                if (splashCaller != null) {
                    MediationValueSetBuilder splashBuilder = MediationValueSetBuilder.create();
                    splashAdHolder.prepare();
                    splashBuilder.add(50005, splashAdHolder.adData);
                    splashAdHolder.caller.call(60003, splashBuilder.build(), null);
                    return;
                }
                return;
        }
    }

    /**
     * Splash video end: code 60005 through the adData's caller.
     */
    @Override
    public void onVideoComplete() {
        UpgradeUtils.logGdtContent("adn onVideoComplete");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        RewardAdData rewardAdData = splashAdHolder.adData;
        if (rewardAdData != null) {
            Caller caller = rewardAdData.caller;
            if (caller != null) {
                caller.call(60005, null, Void.class);
            }
        }
    }

    /**
     * Type 2 ignores video errors; other types take an ExpressVideoHolder and send the wrapped
     * error under key 50006 with code 60010 to the holder's own caller.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (this.type) {
            case 2:
                break;
            default:
                UpgradeUtils.logGdtContent("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
                ExpressVideoHolder expressVideoHolder = (ExpressVideoHolder) this.target;
                Caller caller = expressVideoHolder.caller;
                if (caller != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoEventReporter(1, adError));
                    expressVideoHolder.caller.call(60010, create.build(), Void.class);
                    return;
                }
                return;
        }
    }

    /**
     * Video progress callbacks are accepted but not forwarded.
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Casts target to FullScreenHolder whatever the type and sends code 60015 through its adData's
     * caller.
     */
    @Override
    public void onZoomOut() {
        UpgradeUtils.logGdtContent("onZoomOut");
        FullScreenHolder fullScreenHolder = (FullScreenHolder) this.target;
        InterstitialAdData interstitialAdData = fullScreenHolder.adData;
        if (interstitialAdData != null) {
            Caller caller = interstitialAdData.caller;
            if (caller != null) {
                caller.call(60015, null, Void.class);
            }
        }
    }

    /**
     * Same path as onZoomOut with code 60014.
     */
    @Override
    public void onZoomOutPlayFinish() {
        UpgradeUtils.logGdtContent("onZoomOutPlayFinish");
        FullScreenHolder fullScreenHolder = (FullScreenHolder) this.target;
        InterstitialAdData interstitialAdData = fullScreenHolder.adData;
        if (interstitialAdData != null) {
            Caller caller = interstitialAdData.caller;
            if (caller != null) {
                caller.call(60014, null, Void.class);
            }
        }
    }

    /**
     * Route-set form: type 10 matches no switch case, so a type-switching callback here would take
     * its default branch and fail the holder cast; the LinkedHashSet keeps insertion order.
     */
    public AdCallbackAdapter() {
        this.type = 10;
        this.target = new LinkedHashSet();
    }

    /**
     * Type 3 wraps each item in a NativeAdWrapper for the AdSlotHolder's caller, other types wrap
     * in NativeUnifiedWrapper for the NativeBannerHolder's unifiedCaller; a null list is logged
     * with size 0 but nothing is sent.
     */
    @Override
    public void onADLoaded(List list) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 3:
                StringBuilder message = new StringBuilder("onADLoaded native list = ");
                message.append(list);
                message.append(" list.size = ");
                message.append(list != null ? list.size() : 0);
                UpgradeUtils.logGdtContent(message.toString());
                AdSlotHolder adSlotHolder = (AdSlotHolder) obj;
                Caller slotCaller = adSlotHolder.caller;
                if (slotCaller != null && list != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    ArrayList wrappers = new ArrayList(list.size());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Each element must be a NativeUnifiedADData or the cast throws; e.g. a
                        // list of 3 gives 3 wrappers in the same order under key 50015, sent with
                        // code 60000.
                        wrappers.add(new NativeAdWrapper((NativeUnifiedADData) iterator.next()));
                    }
                    create.add(50015, wrappers);
                    slotCaller.call(60000, create.build(), null);
                    return;
                }
                return;
            default:
                StringBuilder bannerMessage = new StringBuilder("onADLoaded native list = ");
                bannerMessage.append(list);
                bannerMessage.append(" list.size = ");
                bannerMessage.append(list != null ? list.size() : 0);
                UpgradeUtils.logGdtContent(bannerMessage.toString());
                NativeBannerHolder nativeBannerHolder = (NativeBannerHolder) obj;
                Caller bannerCaller = nativeBannerHolder.unifiedCaller;
                if (bannerCaller != null && list != null) {
                    MediationValueSetBuilder bannerBuilder = MediationValueSetBuilder.create();
                    ArrayList bannerWrappers = new ArrayList(list.size());
                    Iterator bannerIterator = list.iterator();
                    while (bannerIterator.hasNext()) {
                        bannerWrappers.add(new NativeUnifiedWrapper((NativeUnifiedADData) bannerIterator.next()));
                    }
                    bannerBuilder.add(50015, bannerWrappers);
                    nativeBannerHolder.unifiedCaller.call(60000, bannerBuilder.build(), null);
                    return;
                }
                return;
        }
    }

    /**
     * Type 2 ignores this; others send code 60005, as the splash onVideoComplete does, but to the
     * ExpressVideoHolder's own caller rather than an adData's.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        switch (this.type) {
            case 2:
                break;
            default:
                UpgradeUtils.logGdtContent("onVideoComplete nativeExpressADView = " + nativeExpressADView);
                Caller caller = ((ExpressVideoHolder) this.target).caller;
                if (caller != null) {
                    caller.call(60005, null, Void.class);
                    return;
                }
                return;
        }
    }

    /**
     * Caching of an express view is not forwarded.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }
}
