/*
 * OkHttp interceptor that fails each call with NoNetworkException before sending whenever
 * UpgradeUtils reports no network. Otherwise it passes the request on unchanged.
 */
package app.network;

import app.errors.NoNetworkException;
import app.upgrade.util.UpgradeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkCheckInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        if (!UpgradeUtils.isNetworkAvailable()) {
            throw new NoNetworkException();
        }

        return chain.proceed(chain.request());
    }
}
