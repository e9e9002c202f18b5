/*
 * Runs the splash screen, which goes one of two ways. On first launch, onCreate shows a privacy
 * dialog whose agreement text gets colored, clickable spans through applyAgreementSpan, and then
 * returns. On later launches it asks the ad SDK for a full-screen splash ad and passes this
 * activity to the load and close listeners. reportDeviceInfo gathers root, emulator, SIM and
 * version flags, posts them without waiting for the reply, and then opens MainActivity and
 * finishes. The splashAd field is read only in onDestroy, which releases its mediation manager
 * when both are present.
 */
package alterel.ui.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.main.MainActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsalor.alteRel.R;

import app.garlaria.data.GarlaRiaUtils;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.RetrofitClient;

import app.upgrade.UpgradeReporter;

import app.splash.SplashAdCloseListener;
import app.splash.SplashLoadListener;
import app.splash.DialogClickListener;
import app.splash.PolicyLinkSpan;

import api.ApiService;

import app.net.callback.BaseBeanCallback;

import kotlin.Lazy;

import text.ClickableMovementMethod;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {
    public final String channelCode = "cc";
    public TextView showThreeView;
    /**
     * Built in onCreate before any match is styled; applyAgreementSpan colors this field, so it
     * must be set before that method runs.
     */
    public SpannableStringBuilder agreementText;
    public FrameLayout contentLayout;
    /**
     * Never assigned in this class; onDestroy checks it for null before releasing anything.
     */
    public CSJSplashAd splashAd;
    public TextView appNameView;
    /**
     * Created in onCreate just before the ad load starts, and only on launches that skip the
     * privacy dialog.
     */
    public SplashAdCloseListener splashAdLoader;

    /**
     * Reads the bounds of the current match, so it must only be called after find() has returned
     * true. Example: a match over characters 12 to 16 gets both spans on [12, 16). The color goes
     * on the agreementText field while the link goes on str. onCreate passes that same builder, so
     * both spans land on one text. The link is INCLUSIVE_EXCLUSIVE, so text inserted at its start
     * would join the link but not the color.
     */
    public final void applyAgreementSpan(SpannableStringBuilder str, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();
        PolicyLinkSpan policyLinkSpan = new PolicyLinkSpan(this, matcher);
        agreementText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.junk_clean_button_unpressed)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(policyLinkSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a map of device properties and enqueues it to the report endpoint. It then leaves the
     * splash screen at once, so navigation never waits for the network.
     */
    public final void reportDeviceInfo() {
        // When no device id exists yet, a random UUID is stored. commit() writes synchronously
        // before returning, unlike apply().
        if (TextUtils.isEmpty(UpgradeUtils.getDeviceId())) {
            String uuid = UUID.randomUUID().toString();
            App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putString("DEVICE_ID", uuid)
                    .commit();
        }
        String deviceId = UpgradeUtils.getDeviceId();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("apptype", "1");
        hashMap.put("deviceId", deviceId);
        // Formatted as "MANUFACTURER:MODEL". The next line gives "安卓：" followed by the release and
        // API level, e.g. "安卓：13(33)".
        hashMap.put("deviceName", Build.MANUFACTURER + ":" + Build.MODEL);
        hashMap.put("sdknum", "安卓：" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")");
        // Counts as rooted if the build tags contain "test-keys" or any listed su path exists. The
        // loop has no break, so every path is checked.
        boolean isRoot = false;
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            isRoot = true;
        }
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};
        for (String p : paths) {
            if (GarlaRiaUtils.fileExists(p)) {
                isRoot = true;
            }
        }
        hashMap.put("isroot", isRoot ? "1" : "0");
        // 是否模拟器
        boolean isEmulator;
        // Any single heuristic being true marks an emulator. One heuristic is that no app resolves
        // a dial intent. Any exception, such as a null fingerprint, a missing telephony service or
        // a null operator name, falls through to isEmulator = false.
        try {
            boolean isCanTelePhony;
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:12345678910"));
            intent.setAction(Intent.ACTION_DIAL);
            if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
                isCanTelePhony = true;
            } else {
                isCanTelePhony = false;
            }
            isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.toLowerCase().contains("vbox")
                    || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || Build.PRODUCT.equals("google_sdk")
                    || (((TelephonyManager) App.instance.getSystemService(TELEPHONY_SERVICE))
                    .getNetworkOperatorName().toLowerCase().equals("android"))
                    || !isCanTelePhony
                    || UpgradeUtils.isX86Cpu();
        } catch (Exception e) {
            isEmulator = false;
        }
        hashMap.put("isemulator", isEmulator ? "1" : "0");
        // 是否有Sim卡
        boolean isHasSimCard = true;
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) App.instance.getSystemService(TELEPHONY_SERVICE); // 取得相关系统服务
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    isHasSimCard = false;
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    isHasSimCard = false;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            isHasSimCard = false;
        }
        hashMap.put("issimcard", isHasSimCard ? "1" : "0");
        // Stays an empty string if the package lookup throws. The put below then sends "" for
        // appVersion.
        String versionName = "";
        PackageManager packageManager = App.instance.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(App.instance.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        hashMap.put("appVersion", versionName);
        ResultCallback successCallback = UpgradeUtils.defaultCallback;
        ResultCallback failCallback = new ResultCallback(4);
        Lazy settings = RetrofitClient.lazyRetrofit;
        // enqueue() runs the request asynchronously, and the two callbacks receive the outcome
        // after this method has already returned.
        UpgradeReporter.getSettings().retrofit.create(ApiService.class).reportDeviceInfo(hashMap)
                .enqueue(new BaseBeanCallback(successCallback, failCallback, 0));
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Reads the first-time flag, which defaults to true when the key has never been written. When
     * it is true, the method shows the dialog and returns, and no ad is loaded on that launch.
     * This method never writes the flag.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ImageView splash_logo = (ImageView) findViewById(R.id.splash_logo);
        appNameView = (TextView) findViewById(R.id.splash_app_name);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        boolean isFirstTime = App.instance
                .getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getBoolean("KEY_BOOLEAN_F_TIME", true);
        if (isFirstTime) {
            Dialog privatePolicyDialog = new Dialog(this, R.style.CenterDialog);
            privatePolicyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            View privatePolicyDialogContent = LayoutInflater.from(this).inflate(R.layout.private_policy_dialog, null);
            TextView privatePolicyWelcome = (TextView) privatePolicyDialogContent.findViewById(R.id.private_policy_welcome);
            TextView agree = (TextView) privatePolicyDialogContent.findViewById(R.id.agree);
            TextView disAgree = (TextView) privatePolicyDialogContent.findViewById(R.id.dis_agree);
            privatePolicyWelcome.setText(getString(R.string.splash_permission_welcome, getString(R.string.app_name)));
            // The same listener class serves both buttons; 0 is passed for agree and 1 for
            // disagree.
            agree.setOnClickListener(new DialogClickListener(this, privatePolicyDialog, 0));
            disAgree.setOnClickListener(new DialogClickListener(this, privatePolicyDialog, 1));
            showThreeView = (TextView) privatePolicyDialogContent.findViewById(R.id.show_three);
            String mText = getResources().getString(R.string.splash_permission_show_three);
            agreementText = new SpannableStringBuilder(mText);
            String mRegular = getResources().getString(R.string.splash_permission_user_service);
            // The resource strings are compiled as regular expressions, so any regex
            // metacharacters in them act as patterns. Both matchers read the same builder; adding
            // spans leaves its characters unchanged, so the matches stay valid.
            Pattern mPattern = Pattern.compile(mRegular);
            Matcher mMatcher = mPattern.matcher(agreementText);
            String mRegular2 = getResources().getString(R.string.splash_permission_policy);
            Pattern mPattern2 = Pattern.compile(mRegular2);
            Matcher mMatcher2 = mPattern2.matcher(agreementText);
            while (mMatcher.find()) {
                applyAgreementSpan(agreementText, mMatcher);
            }
            while (mMatcher2.find()) {
                applyAgreementSpan(agreementText, mMatcher2);
            }
            showThreeView.setText(agreementText);
            TextView linkView = showThreeView;
            // Lazily creates one shared movement method. Without a movement method the link spans
            // would draw but not receive clicks.
            if (ClickableMovementMethod.instance == null) {
                ClickableMovementMethod.instance = new ClickableMovementMethod();
            }
            linkView.setMovementMethod(ClickableMovementMethod.instance);
            // Touching outside cannot dismiss the dialog, so the user has to press one of the two
            // buttons.
            privatePolicyDialog.setCanceledOnTouchOutside(false);
            privatePolicyDialog.setContentView(privatePolicyDialogContent);
            privatePolicyDialog.getWindow().setGravity(Gravity.CENTER);
            privatePolicyDialog.show();
            return;
        }
        String codeId = "";
        // Picks the ad slot id by package name; any package other than com.welsalor.alteRel gets
        // the alternate id.
        if (App.instance.getPackageName().equals("com.welsalor.alteRel")) {
            codeId = "<splash_code_id>";
        } else {
            codeId = "<splash_code_id_alt>";
        }
        // Asks for creatives sized to the full screen width and height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(UpgradeUtils.getScreenWidth(this), UpgradeUtils.getScreenHeight(this))
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Passed to loadSplashAd as the load timeout in milliseconds.
        int timeOut = 3500;
        SplashLoadListener loadListener = new SplashLoadListener(this);
        splashAdLoader = new SplashAdCloseListener(this);
        mTTAdNative.loadSplashAd(adSlot, loadListener, timeOut);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //移除SDK引用
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }

    }

    /**
     * Picks the app-name bottom margin from the height/width ratio. Width is held as a float, so
     * the division is never integer division. Examples: 2340/1080 ≈ 2.17 takes the long margin,
     * 1920/1080 ≈ 1.78 the normal one, and 1280/800 = 1.6 the short one. This runs on every focus
     * change, whether focus is gained or lost.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        float width = UpgradeUtils.getScreenWidth(this);
        double screenRate = UpgradeUtils.getScreenHeight(this) / width;
        if (screenRate >= 1.8) {
            UpgradeUtils.setViewMargins(appNameView, 0, getResources().getDimensionPixelSize(R.dimen.splash_app_name_bottom_margin_long));
        } else if (screenRate >= 1.7) {
            UpgradeUtils.setViewMargins(appNameView, 0, getResources().getDimensionPixelSize(R.dimen.splash_app_name_bottom_margin));
        } else {
            UpgradeUtils.setViewMargins(appNameView, 0, getResources().getDimensionPixelSize(R.dimen.splash_app_name_bottom_margin_short));
        }
    }


}
