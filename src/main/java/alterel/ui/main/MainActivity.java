/*
 * Hosts the three-tab main screen and runs start-up work around it. onCreate may show a notice
 * dialog controlled by the AD_DIALOG preference. It then wires a ViewPager of clean, main and tool
 * fragments to a TabLayout with custom tab views, and queues an upgrade check. onResume records
 * the first open of each local day in sp_settings, starts a report thread, makes sure a device ID
 * exists and initialises Bugly crash reporting with it. refresh is a static helper that loads
 * cached matchers and fetches fresh ones when none exist or a refresh is forced.
 */
package alterel.ui.main;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import api.ApiService;

import state.CleanState;
import scan.ScanHolder;

import callback.ResultCallback;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.cleanfragment.CleanFragment;
import alterel.ui.toolfragment.ToolFragment;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;


import db.CleanDatabase;

import app.common.DismissClickListener;

import home.ReportRunnable;
import home.TabSelectedListener;

import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import app.net.callback.BaseBeanCallback;
import app.scan.AdCallbackHandler;
import app.upgrade.UpgradeReporter;
import kotlin.Lazy;



import request.CheckRequest;

import app.upgrade2.RequestDispatcher;
import app.upgrade2.UpdateCheckProcessor;
import app.upgrade2.UpgradeConfig;

import app.upgrade.util.UpgradeUtils;

public class MainActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Time in ms of the last back press that showed the exit toast. It stays 0 until the first
     * press, so 0 + 2000 is always in the past and the first press never exits.
     */
    public long lastBackPressTime;

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }

    /**
     * Loads the shared matcher list, falling back to the database and then to a network fetch.
     */
    public static void refresh(final MainActivity activity, final boolean force) {
        CleanState state = ScanHolder.state;
        List items = state.matchers;
        // A null or empty cache falls back to the database, and the result is stored back into the
        // shared state so later calls skip the query.
        if (items == null || items.size() == 0) {
            items = CleanDatabase.getInstance(activity).getAll();
            state.matchers = items;
        }
        // The network fetch runs when even the database had nothing, or when force is set;
        // otherwise the cached list is kept as is.
        if (items.size() == 0 || force) {
            ResultCallback resultCallback = UpgradeUtils.resultCallback;
            AdCallbackHandler refreshCallback = new AdCallbackHandler(1, activity);
            Lazy settings = RetrofitClient.lazyRetrofit;
            // enqueue runs asynchronously. The BaseBeanCallback receives the shared result
            // callback plus a handler bound to this activity.
            UpgradeReporter.getSettings().retrofit.create(ApiService.class).fetchData()
                    .enqueue(new BaseBeanCallback(resultCallback, refreshCallback, 1));
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning on a null intent also skips the permission step for every request code.
        if (intent == null) {
            return;
        }
        if (requestCode == 1) {
            final Uri data = intent.getData();
            if (data != null) {
                // Masking with 0x3 keeps only the read and write URI grant bits, the flags
                // takePersistableUriPermission accepts, so access to the picked document survives
                // restarts.
                this.getContentResolver().takePersistableUriPermission(data, intent.getFlags() & 0x3);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A second press within 2000 ms of the previous one ends the whole process. For example,
        // presses at t and t+1500 exit; with presses at t and t+2500, the second only shows the
        // toast again and resets the timer.
        if (this.lastBackPressTime + 2000L > System.currentTimeMillis()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            super.onBackPressed();
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, this.getString(R.string.exit_toast), 0).show();
        this.lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.main_activity);
        final SharedPreferences sharedPreferences = App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE);
        // The key defaults to true, so the dialog shows when the preference was never written.
        if (sharedPreferences.getBoolean("AD_DIALOG", true)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.about_ad));
            builder.setMessage(this.getString(R.string.about_ad_content));
            builder.setNeutralButton("\u4e0d\u518d\u63d0\u9192", new DismissClickListener(2));
            final Dialog dialog = builder.create();
            dialog.show();
            // Window attributes are changed after show(). The width becomes 95% of the display
            // width, so 1080 px gives 1026, and gravity 17 is Gravity.CENTER.
            final Window window = dialog.getWindow();
            final Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int)(defaultDisplay.getWidth() * 0.95);
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tablayout);
        // Page order here sets tab order: index 0 clean, 1 main, 2 tool, matching the icon and
        // label arrays below.
        final ArrayList list = new ArrayList();
        list.add(new CleanFragment());
        list.add(new MainFragment());
        list.add(new ToolFragment());
        this.viewPager.setAdapter(new MainActivityAdapter(this.getSupportFragmentManager(), list));
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate their
        // views.
        this.viewPager.setOffscreenPageLimit(3);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Both arrays are indexed by tab position and hold three entries, one per page added
        // above.
        final int[] array = { R.drawable.main_select, R.drawable.tool_unselect, R.drawable.me_unselect };
        final String[] array2 = { this.getString(R.string.item_home), this.getString(R.string.item_tools), this.getString(R.string.item_settings) };
        for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            final ImageView imageView = (ImageView)inflate.findViewById(R.id.iv_tab_icon);
            final TextView textView = (TextView)inflate.findViewById(R.id.tv_tab_text);
            imageView.setImageResource(array[i]);
            textView.setText(array2[i]);
            // Only the first tab starts in the highlight color, consistent with setCurrentItem(0)
            // below.
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.tab_item_text_color));
            }
            else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.bg_or_divider_gray));
            }
            // attach the custom view to the tab and refresh the tab's view
            this.tabLayout.getTabAt(i).setCustomView(inflate);
        }
        final TabLayout tabLayout = this.tabLayout;
        final TabSelectedListener item = new TabSelectedListener(this, 0);
        // A listener already registered is not added twice.
        tabLayout.addOnTabSelectedListener(item);
        this.viewPager.setCurrentItem(0);
        TextUtils.isEmpty(this.getIntent().getStringExtra("from"));
        final UpgradeConfig upgradeConfig = UpgradeConfig.getInstance();
        final UpgradeReporter upgradeCallback = new UpgradeReporter(6);
        // Without SDK initialisation the check is reported as a failure straight away and nothing
        // is queued.
        if (!upgradeConfig.initialized) {
            upgradeCallback.onFail(1, "SDK_NOT_INIT");
        } else {
            // The extra parameters are copied into a new map, so later changes to the config's map
            // do not alter this request.
            final HashMap map = new HashMap<>();
            map.putAll(upgradeConfig.extraParams);
            final UpdateCheckProcessor processor = upgradeConfig.processor;
            UpgradeUtils.log("UpdateCheckProcessor",
                    "checkUpgrade forceRequestRemoteStrategy = false, requestRemoteWhenCacheIsInvalid = true, ignoreNoDisturbPeriod = false",
                    null);
            final CheckRequest request = new CheckRequest(map, upgradeCallback);
            final RequestDispatcher dispatcher = processor.dispatcher;
            // The append is synchronized on the queue itself, and the dispatcher is triggered only
            // after the request is in place.
            synchronized (dispatcher.queue) {
                dispatcher.queue.addLast(request);
            }
            processor.dispatcher.triggerRequest();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final long currentTimeMillis = System.currentTimeMillis();
        final SharedPreferences sharedPreferences = App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE);
        // -1 means no open was ever recorded.
        final long lastOpenTime = sharedPreferences.getLong("open_time", -1L);
        // Both times are shifted by the default zone offset before dividing by 86400000, so the
        // day index is local. With offset 0, 86,000,000 and 86,500,000 ms are only 500 s apart yet
        // fall on days 0 and 1, so they do not count as the same day. A stored -1 is far more than
        // a day back, so the first open counts as a new day.
        int sameDay;
        // last open was less than a day ago and on the same local calendar day
        if (currentTimeMillis - lastOpenTime < 86400000L && currentTimeMillis - lastOpenTime > -86400000L && (currentTimeMillis + TimeZone.getDefault().getOffset(currentTimeMillis)) / 86400000L == (lastOpenTime + TimeZone.getDefault().getOffset(lastOpenTime)) / 86400000L) {
            sameDay = 1;
        }
        else {
            sameDay = 0;
        }
        // Only the first open of a local day overwrites open_time, so later opens that day keep
        // comparing against it. The runnable gets 0 for a new day and 1 otherwise.
        if (sameDay == 0) {
            App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit().putLong("open_time", currentTimeMillis).commit();
            new Thread(new ReportRunnable(this, 0)).start();
        }
        else {
            new Thread(new ReportRunnable(this, 1)).start();
        }
        // A missing device ID is generated as a random UUID, and commit() writes it synchronously
        // before the next line runs.
        if (TextUtils.isEmpty(UpgradeUtils.getDeviceId())) {
            App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit().putString("DEVICE_ID", UUID.randomUUID().toString()).commit();
        }
        final String deviceId = UpgradeUtils.getDeviceId();
        // Crash reporting is initialised on every resume, tagged with manufacturer:model and the
        // stored device ID.
        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(App.instance);
        strategy.setDeviceModel(Build.MANUFACTURER + ":" + Build.MODEL);
        strategy.setDeviceID(deviceId);
        Bugly.init(App.instance, "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
