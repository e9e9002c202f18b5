/*
 * Retrofit callback that turns a finished call into either a data delivery or an error on a
 * NetworkCallback. On a response whose BaseBean body reports success, the body's data is posted to
 * the main looper inside a DispatchRunnable. An unsuccessful bean, a missing body or any exception
 * on the way ends in RetrofitClient.dispatchError with null arguments. Transport failures go to
 * the same dispatchError with the throwable and its text. The shared RetrofitClient comes from
 * UpgradeReporter.getSettings and is only null-checked, since dispatchError is static.
 */
package app.net.callback;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

import app.dispatch.DispatchRunnable;

import app.network.NetworkCallback;

import app.network.RetrofitClient;

import app.upgrade.UpgradeReporter;

import app.upgrade.util.UpgradeUtils;

import alterel.http.bean.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BaseBeanCallback implements Callback {
    /**
     * Chosen at construction; both switch statements run the same steps in every branch, so any
     * value gives the same result.
     */
    public final int mode;
    public final Object owner;
    public final NetworkCallback listener;

    public BaseBeanCallback(ResultCallback resultCallback, NetworkCallback networkCallback, int i) {
        this.mode = i;
        this.owner = resultCallback;
        this.listener = networkCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 0:
                RetrofitClient retrofitClientSettings = UpgradeReporter.getSettings();
                NetworkCallback networkCallback = this.listener;
                // getClass on the settings object throws NullPointerException when getSettings
                // returns null, before anything is dispatched.
                retrofitClientSettings.getClass();
                // Passes the throwable twice, as the object and as its toString text; for example
                // an IOException with message "x" gives "java.io.IOException: x".
                RetrofitClient.dispatchError(networkCallback, th, th.toString());
                return;
            default:
                RetrofitClient retrofitClientSettings2 = UpgradeReporter.getSettings();
                NetworkCallback networkCallback2 = this.listener;
                retrofitClientSettings2.getClass();
                RetrofitClient.dispatchError(networkCallback2, th, th.toString());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                try {
                    // Retrofit leaves body() null for non-2xx responses, so the cast and isSuccess
                    // throw NullPointerException and the catch below reports an error.
                    if (((BaseBean) response.body()).isSuccess()) {
                        RetrofitClient retrofitClientSettings = UpgradeReporter.getSettings();
                        NetworkCallback networkCallback = this.listener;
                        Object data = ((BaseBean) response.body()).getData();
                        retrofitClientSettings.getClass();
                        UpgradeUtils.checkNotNullParam(networkCallback, "baseCallBack");
                        // Only success data is posted to the main thread here; the error paths
                        // call dispatchError from the calling thread and leave any thread switch
                        // to it.
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, networkCallback, data));
                    } else {
                        RetrofitClient retrofitClientSettings2 = UpgradeReporter.getSettings();
                        NetworkCallback networkCallback2 = this.listener;
                        retrofitClientSettings2.getClass();
                        UpgradeUtils.checkNotNullParam(networkCallback2, "baseCallBack");
                        // Passes a null cause and a null message, exactly as the catch block does.
                        RetrofitClient.dispatchError(networkCallback2, null, null);
                    }
                    return;
                } catch (Exception unused) {
                    RetrofitClient retrofitClientSettings3 = UpgradeReporter.getSettings();
                    NetworkCallback networkCallback3 = this.listener;
                    retrofitClientSettings3.getClass();
                    UpgradeUtils.checkNotNullParam(networkCallback3, "baseCallBack");
                    RetrofitClient.dispatchError(networkCallback3, null, null);
                    return;
                }
            default:
                try {
                    if (((BaseBean) response.body()).isSuccess()) {
                        RetrofitClient retrofitClientSettings4 = UpgradeReporter.getSettings();
                        NetworkCallback networkCallback4 = this.listener;
                        Object data2 = ((BaseBean) response.body()).getData();
                        retrofitClientSettings4.getClass();
                        UpgradeUtils.checkNotNullParam(networkCallback4, "baseCallBack");
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, networkCallback4, data2));
                    } else {
                        RetrofitClient retrofitClientSettings5 = UpgradeReporter.getSettings();
                        NetworkCallback networkCallback5 = this.listener;
                        retrofitClientSettings5.getClass();
                        UpgradeUtils.checkNotNullParam(networkCallback5, "baseCallBack");
                        RetrofitClient.dispatchError(networkCallback5, null, null);
                    }
                    return;
                } catch (Exception unused2) {
                    RetrofitClient retrofitClientSettings6 = UpgradeReporter.getSettings();
                    NetworkCallback networkCallback6 = this.listener;
                    retrofitClientSettings6.getClass();
                    UpgradeUtils.checkNotNullParam(networkCallback6, "baseCallBack");
                    RetrofitClient.dispatchError(networkCallback6, null, null);
                    return;
                }
        }
    }
}
