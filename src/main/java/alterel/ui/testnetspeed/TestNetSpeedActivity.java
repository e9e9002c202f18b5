/*
 * Hosts the network speed test screen. onCreate sets the layout, makes the status bar transparent,
 * and attaches SpeedClickListener to the test button and back arrow. It also builds two file paths
 * in the app's external files directory for the upload and download tests. Coroutines use the
 * scope exposed through getCoroutineContext, and going back launches ActivityDelayTask in that
 * scope before finishing.
 */
package alterel.ui.testnetspeed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;
import alterel.view.TouchScaleView;

import com.welsalor.alteRel.R;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import speedtest.SpeedClickListener;
import speedtest.ActivityDelayTask;

public final class TestNetSpeedActivity extends BaseActivity implements CoroutineScope {
    public final CoroutineScope scope = UpgradeUtils.createScope();
    public ObjectAnimator animator;
    public Job uploadTask;
    public Job downloadTask;
    public String uploadFilePath;
    public String downloadFilePath;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Index given to the speed-test button's listener; the back arrow gets 1.
     */
    public static final int defaultIndex = 0;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * When uploadFilePath is unset, UpgradeUtils.typeCastException is called with the field name
     * before returning; onCreate sets the field, so later calls return the built path.
     */
    public final String getUploadFilePath() {
        if (uploadFilePath == null) {
            UpgradeUtils.typeCastException("uploadFilePath");
        }
        return uploadFilePath;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_netspeed_activity);

        UpgradeUtils.setTransparentStatusBar(this);

        ((TouchScaleView)findCachedView(R.id.testSpeed)).setOnClickListener(new SpeedClickListener(this,defaultIndex));
        ((ImageView)findCachedView(R.id.back)).setOnClickListener(new SpeedClickListener(this,1));
        ((TextView)findCachedView(R.id.title_bar_text)).setText(getString(R.string.net_speed_test));

        StringBuilder builder = new StringBuilder();
        File uploadFile = this.getExternalFilesDir((String)null);
        String filepath = uploadFile != null ? uploadFile.getAbsolutePath() : null;
        // Appends a fixed file name to the external files directory, giving <dir>/testUpload.txt;
        // the download path below is built the same way with testdownload.txt.
        this.uploadFilePath = builder.append(filepath).append("/testUpload.txt").toString();
        StringBuilder builder1 = new StringBuilder();
        File downloadFile = this.getExternalFilesDir((String)null);
        String filedpath = downloadFile != null ? downloadFile.getAbsolutePath() : null;
        this.downloadFilePath = builder1.append(filedpath).append("/testdownload.txt").toString();
    }

    // Looks up a view by id, caching every view found.
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Object view;
        if ((view = cache.get(id)) == null) {
            View found = findViewById(id);
            // A failed lookup is not stored, so a later call for that id searches again.
            if (found == null) {
                return null;
            }

            view = found;
            cache.put(id, found);
        }

        return (View)view;
    }

    @Override
    public final void onBackPressed() {
        // ActivityDelayTask is launched in this activity's scope, and finish() follows at once
        // without waiting for it.
        UpgradeUtils.launchCoroutine$default(this,  (CoroutineContext)null, new ActivityDelayTask(this), 3);
        this.finish();
    }
}
