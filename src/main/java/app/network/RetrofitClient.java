/*
 * Builds the app's Retrofit instance over an OkHttp client with fixed timeouts and an interceptor
 * chain. It also offers a helper that logs a failure and hands an error to a callback on the main
 * thread. lazyRetrofit builds one client on first use through RetrofitClientFactory. Interceptors
 * run in the order they are added: the network check, then the host rewrite, then logging in
 * debuggable builds. A request made with no network is therefore rejected before any rewrite or
 * logging.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch.DispatchRunnable;
import app.log.DefaultLogger;
import app.net.logging.LoggingConfig;
import app.net.logging.LoggingInterceptor;
import app.upgrade.util.UpgradeUtils;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build a single
     * RetrofitClient.
     */
    public static final Lazy lazyRetrofit =
            LazyKt.lazy(RetrofitClientFactory.INSTANCE);

    public final Retrofit retrofit;

    /**
     * UpgradeUtils.appContext and baseUrl must already be set, since this constructor reads both.
     */
    public RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(new NetworkCheckInterceptor());
        builder.addInterceptor(new UrlRewriteInterceptor());

        // 新建log拦截器
        LoggingConfig config = createDefaultConfig();
        if (config != null) {
            builder.addInterceptor(new LoggingInterceptor(config));
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UpgradeUtils.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(builder.build())
                .build();

        this.retrofit = retrofit;
    }

    public static final void dispatchError(NetworkCallback baseCallBack,
                                           Throwable th, String str) {
        if (th != null) {
            NetworkException networkException;
            try {
                // A failed conversion is swallowed, so the callback is still dispatched.
                networkException = UpgradeUtils.toNetworkException(th);
            } catch (Exception ignored) {
                networkException = null;
            }
            Log.e("NetworkError", th.getMessage());
            if (networkException != null) {
                Log.e("NetworkError", String.valueOf(networkException.detail));
            }
        }

        // This post runs whether or not th is null, passing DispatchRunnable mode 2, the callback
        // and str.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, baseCallBack, str));
    }

    // Only debuggable builds get the logging interceptor
    private static LoggingConfig createDefaultConfig() {
        Context context = UpgradeUtils.appContext;
        // If the ApplicationInfo is missing or FLAG_DEBUGGABLE is clear, this returns null, and
        // the constructor then adds no logging interceptor.
        if (context.getApplicationInfo() == null
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return null;
        }

        // This replaces the shared logger each time a client is built in a debuggable app.
        UpgradeUtils.logger = new DefaultLogger();

        LoggingConfig defaultConfig = new LoggingConfig();
        defaultConfig.requestTag = "Request";
        defaultConfig.responseTag = "Response";
        defaultConfig.logHeaders = true;
        defaultConfig.logBody = true;
        defaultConfig.prettyPrint = true;
        defaultConfig.enabled = true;
        return defaultConfig;
    }
}
