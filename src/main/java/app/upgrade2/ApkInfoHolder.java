/*
 * The ApkBasicInfo constructor serves the handler chain, with a TimingStore and the package info
 * and fullApkPath left null; the Context constructor serves network checks, with a
 * ConnectivityManager and a NetworkReceiver built around this holder. getNetworkType and the
 * handlers cast the fields back, so each works only on a holder from the matching constructor.
 */
package app.upgrade2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.adapter.AdCallbackAdapter;
import network.NetworkReceiver;
import com.tencent.upgrade.bean.ApkBasicInfo;

import timing.TimingStore;

// 字段按构造方式保存不同的对象：升级包处理状态，或网络状态相关对象
public final class ApkInfoHolder {
    public final Object statusRecorder;
    public final Object apkInfo;
    public final Object networkCallback;
    public final Object listener;
    public String fullApkPath;
    /**
     * Set when reading the active network throws SecurityException; InstallHandler then downloads
     * with a new DefaultDownloader.
     */
    public boolean networkFailed;

    public ApkInfoHolder(ApkBasicInfo apkInfo) {
        this.statusRecorder = new TimingStore(1);
        this.apkInfo = apkInfo;
        this.networkFailed = false;

        this.networkCallback = null;
        this.listener = null;
    }

    public ApkInfoHolder(Context context, AdCallbackAdapter listener) {
        this.fullApkPath = "";
        this.networkFailed = false;
        this.statusRecorder = context;
        this.apkInfo = (ConnectivityManager)((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkReceiver networkReceiver = new NetworkReceiver(this);
        this.networkCallback = networkReceiver;
        this.listener = listener;
    }

    /**
     * Returns "NONE" when nothing is connected, the uppercased type name such as "WIFI" or
     * "MOBILE" for a valid type, and "UNKNOWN" otherwise.
     */
    public final String getNetworkType() {
        String networkStatus = "UNKNOWN";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager)apkInfo).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (ConnectivityManager.isNetworkTypeValid(networkInfo.getType())) {
                    networkStatus = networkInfo.getTypeName().toUpperCase();
                } else {
                    networkStatus = "UNKNOWN";
                }
            } else {
                networkStatus = "NONE";
            }
        } catch (SecurityException secExp) {
            networkFailed = true;
            networkStatus = "UNKNOWN";
        }

        return networkStatus;
    }
}
