package app.upgrade.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.common.AppInfo;
import app.common.CacheEntry;
import app.log.DefaultLogger;
import app.log.LogLevel;
import app.network.NetworkException;
import callback.ResultCallback;
import scan.ScanType;

import com.google.gson.internal.$Gson$Types;
import com.tencent.upgrade.bean.ApkBasicInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Shared helpers of the app: Kotlin intrinsics and coroutine entry points for the Java files,
 * logging, device and upgrade values, files and APKs, scan settings and screen helpers. An
 * instance is the logger of the remote-config delivery client.
 */
public class UpgradeUtils {
    private static final String PREFS = "sp_settings";

    public static Context appContext;
    /** Base URL of the backend, ends with "/"; set with the system property alterel.baseUrl. */
    public static String baseUrl = withSlash(System.getProperty("alterel.baseUrl", "http://127.0.0.1:8080/"));
    public static DefaultLogger logger;
    public static ResultCallback defaultCallback = new ResultCallback(0);
    public static ResultCallback resultCallback = new ResultCallback(1);
    /** Current sound level in dB, written by the sound meter. */
    public static float soundLevel;
    public static final ActivityRegistry lifecycleObserver = new ActivityRegistry();
    public static volatile boolean downloading;

    private static CoroutineScope mainScope;

    /** Keeps the activities registered with it while they live. */
    public static final class ActivityRegistry {
        public final List<WeakReference<Activity>> activities = new ArrayList<>();

        public synchronized void register(Activity activity) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a == null || a.isFinishing()) {
                    activities.remove(i);
                }
            }
            activities.add(new WeakReference<>(activity));
        }
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    // ---- logger of the delivery client ----

    public void logLevel(String tag, LogLevel level, String msg) {
        Log.println(level.ordinal() + Log.VERBOSE, tag, String.valueOf(msg));
    }

    public void logThrowable(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    // ---- Kotlin intrinsics ----

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void requireNonNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNonNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwLateinitError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void typeCastException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static List singletonList2(Object element) {
        return Collections.singletonList(element);
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    // ---- coroutines ----

    public static CoroutineScope createScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    public static CoroutineScope createMainScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** The main-thread scope the delete jobs run in; it lives as long as the process. */
    public static synchronized CoroutineScope getScope() {
        if (mainScope == null) {
            mainScope = CoroutineScopeKt.MainScope();
        }
        return mainScope;
    }

    /** mask is the Kotlin default-argument mask; null context means no extra context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context,
                                     Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static Job launchIn(CoroutineScope scope, CoroutineContext context,
                               Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context,
                                      Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static Job launchCoroutine$default(CoroutineScope scope, CoroutineContext context,
                                              Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static void cancelJob(Job job) {
        job.cancel((CancellationException) null);
    }

    public static void cancelScope(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Cancels the scope of a loader (PicLoader, VideoLoader). */
    public static void cancelLoad(CoroutineScope loader) {
        CoroutineScopeKt.cancel(loader, null);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    // ---- logging and tags ----

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg, Throwable th) {
        Log.d(tag, String.valueOf(msg), th);
    }

    public static void logError(String tag, String msg, Throwable th) {
        Log.e(tag, String.valueOf(msg), th);
    }

    public static void logInfo(String tag, String msg, Throwable th) {
        Log.i(tag, String.valueOf(msg), th);
    }

    public static void log(String tag, String msg, Throwable th) {
        Log.d(tag, String.valueOf(msg), th);
    }

    public static void logGdtContent(String content) {
        Log.d("gdt_ad_mob", String.valueOf(content));
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** The tag of a log line, with the instance key after it when there is one. */
    public static String buildLogTag(String tag, String suffix) {
        return suffix == null || suffix.isEmpty() ? tag : tag + "_" + suffix;
    }

    public static String buildTag(String tag, String suffix) {
        return buildLogTag(tag, suffix);
    }

    public static String formatTag(String tag, String suffix) {
        return buildLogTag(tag, suffix);
    }

    public static String concat(String tag, String suffix) {
        return buildLogTag(tag, suffix);
    }

    // ---- network, device, upgrade ----

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static NetworkException toNetworkException(Throwable th) {
        NetworkException exception = new NetworkException();
        exception.initCause(th);
        exception.detail = th.getClass().getSimpleName() + ": " + th.getMessage();
        return exception;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getDeviceId() {
        return prefs().getString("DEVICE_ID", "");
    }

    public static boolean isX86Cpu() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.contains("x86")) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersionName() {
        try {
            String name = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True when the file exists and its MD5 (hex) equals md5, ignoring case. */
    public static boolean checkFileMd5(String path, String md5) {
        if (path == null || md5 == null || !new File(path).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteQuietly(String path) {
        try {
            if (path != null) {
                new File(path).delete();
            }
        } catch (Exception ignored) {
        }
    }

    /** The downloaded APK of an upgrade, in the app's external Download dir (the FileProvider's path). */
    public static String getApkDownloadPath(ApkBasicInfo info) {
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = appContext.getFilesDir();
        }
        return new File(dir, "upgrade_" + info.getApkMd5() + ".apk").getPath();
    }

    public static Map<String, String> buildCommonReportParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", appContext.getPackageName());
        params.put("app_version", getAppVersionName());
        params.put("device_id", getDeviceId());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        return params;
    }

    /** Trace events are only logged: nothing is sent to the upgrade service. */
    public static void uploadTraceEvent(Map params, int type) {
        Log.d("ReportHelper", "trace event " + type + ": " + params);
    }

    public static void setDownloading(boolean value) {
        downloading = value;
    }

    /** Wraps a remote-delivery config (the strategy JSON) as an upgrade response with code 0. */
    public static String convertRDConfigToUpgradeResponse(String config) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + (config == null || config.isEmpty() ? "null" : config) + "}";
    }

    // ---- files, apps, APKs ----

    /** Deletes a file or a folder with its content; TRUE when nothing is left. */
    public static Boolean deleteFileByPath(String path) {
        if (path == null) {
            return Boolean.FALSE;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static void deleteDocumentUri(Uri uri) {
        try {
            DocumentsContract.deleteDocument(appContext.getContentResolver(), uri);
        } catch (Exception e) {
            Log.w("UpgradeUtils", "deleteDocument " + uri, e);
        }
    }

    private static PackageInfo archiveInfo(String apkPath) {
        PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
        }
        return info;
    }

    private static boolean isInstalled(String packageName) {
        try {
            appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Drawable getApkIcon(String apkPath) {
        try {
            PackageInfo info = archiveInfo(apkPath);
            return info == null || info.applicationInfo == null ? null
                    : info.applicationInfo.loadIcon(appContext.getPackageManager());
        } catch (Exception e) {
            return null;
        }
    }

    /** label, summary = versionName, version = packageName, selected = installed, icon. */
    public static AppInfo getApkInfo(String path) {
        AppInfo appInfo = new AppInfo();
        PackageInfo info = path == null ? null : archiveInfo(path);
        if (info != null && info.applicationInfo != null) {
            PackageManager pm = appContext.getPackageManager();
            appInfo.label = info.applicationInfo.loadLabel(pm).toString();
            if (info.versionName != null) {
                appInfo.summary = info.versionName;
            }
            appInfo.version = info.packageName;
            appInfo.selected = isInstalled(info.packageName);
            appInfo.icon = info.applicationInfo.loadIcon(pm);
        }
        return appInfo;
    }

    /** Reads the APK behind a content uri through a copy in the cache dir. */
    public static AppInfo getApkFileFromUri(Uri uri) {
        File file = copyUriToCacheFile(uri, "apk_info.apk");
        try {
            return getApkInfo(file == null ? null : file.getPath());
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    /** name = label, path = packageName, key = the APK's path, label = its size, installed. */
    public static CacheEntry getApkInfoFromPath(String path) {
        CacheEntry entry = new CacheEntry();
        File file = new File(path);
        entry.key = path;
        entry.name = file.getName();
        entry.path = "";
        entry.size = file.length();
        entry.label = android.text.format.Formatter.formatFileSize(appContext, file.length());
        PackageInfo info = archiveInfo(path);
        if (info != null && info.applicationInfo != null) {
            PackageManager pm = appContext.getPackageManager();
            entry.name = info.applicationInfo.loadLabel(pm).toString();
            entry.path = info.packageName;
            entry.icon = info.applicationInfo.loadIcon(pm);
            entry.installed = isInstalled(info.packageName);
        }
        return entry;
    }

    public static Drawable getAppIcon(String packageName) {
        try {
            return appContext.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppLabel(String packageName) {
        try {
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            return packageName;
        }
    }

    public static void installApk(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".UpdateFileProvider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Copies the content behind uri to cacheDir/name; null when it cannot be read. */
    public static File copyUriToCacheFile(Uri uri, String name) {
        File file = new File(appContext.getCacheDir(), name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            Log.w("UpgradeUtils", "copy " + uri, e);
            return null;
        }
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String formatDateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
    }

    public static String formatDuration(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- scan settings and pages ----

    /** The fast scan mode of the scan settings (radio scan_faster); on by default. */
    public static boolean isScanFasterEnabled() {
        return prefs().getBoolean("scan_faster", true);
    }

    public static boolean isScanAndroidDataEnabled() {
        return prefs().getBoolean("scan_android_data", false);
    }

    public static void setScanAndroidData(boolean enabled) {
        prefs().edit().putBoolean("scan_android_data", enabled).apply();
    }

    /** Records that a scan of this type ran now (SCAN_<type>_TIME). */
    public static void runInBackground(ScanType type) {
        prefs().edit().putLong("SCAN_" + type.name() + "_TIME", System.currentTimeMillis()).apply();
    }

    public static void openFunctionPage(FragmentActivity activity, ScanType type) {
        String page;
        switch (type) {
            case MEM:
                page = "alterel.ui.membooster.MemBoosterActivity";
                break;
            case CPUCOOL:
                page = "alterel.ui.cpucool.CpuCoolActivity";
                break;
            case BATTERY:
                page = "alterel.ui.batterysave.BatterySaveActivity";
                break;
            case GAME:
                page = "alterel.ui.gamebooster.GameBooster";
                break;
            default:
                return;
        }
        activity.startActivity(new Intent().setClassName(activity, page));
    }

    // ---- screen and view ----

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Content is drawn behind a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** dark = dark status-bar icons on a light bar. */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    public static void setViewMargins(View view, int top, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int calcGridItemWidth(Context context, int span, int spacing) {
        return (getScreenWidth(context) - (span + 1) * spacing) / span;
    }

    /** True when the real screen is larger than the app's display area (a bar takes the rest). */
    public static boolean hasNavigationBar(Activity activity) {
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        display.getRealSize(real);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return real.x - metrics.widthPixels > 0 || real.y - metrics.heightPixels > 0;
    }

    public static void hideNavKey(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void hideView(Context context) {
        hideNavKey(context);
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap createSolidBitmap(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static void showToast(int resId) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }

    // ---- Gson type utilities ----

    public static Type canonicalizeType(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean isSameType(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
