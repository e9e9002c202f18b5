/*
 * Screen that lists cleanable items of one kind, chosen by the "key" intent extra, and lets the
 * user select and delete them. onCreate wires the views and an empty DrareBexAdapter and registers
 * with EventBus. Only when storage access is granted does it then start a loader or a background
 * task for that kind. Each Tag event posted to EventBus lands in onGetMessage on the main thread,
 * which calls refresh to pull the current items from SpecialDataStore into the adapter.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package alterel.ui.drarebex;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import alterel.base.BaseActivity;
import alterel.loader.DocLoader;
import alterel.loader.MusicLoader;
import alterel.loader.ZipLoader;

import com.welsalor.alteRel.R;

import app.common.PermissionUtils;

import store.SpecialDataStore;

import java.util.ArrayList;
import java.util.List;

import app.drarebex.ViewClickListener;

import app.model.Tag;

import org.greenrobot.eventbus.ThreadMode;

import alterel.task.TaskRunnable;

import app.upgrade.util.UpgradeUtils;

public class DrareBexActivity extends BaseActivity {
    public DrareBexAdapter adapter;
    public TextView deleteButton;
    public FrameLayout progressLayout;
    public RecyclerView recyclerView;

    /**
     * Runs on the main thread via onGetMessage. It shows the delete button, hides the progress
     * overlay, hands the adapter the store's current items and drops any earlier selection, since
     * entries chosen from a previous list would otherwise still mark rows as selected.
     */
    public void refresh() {
        this.deleteButton.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.GONE);
        DrareBexAdapter adapter = this.adapter;
        List beans = SpecialDataStore.store.getItems();
        UpgradeUtils.checkNotNullWithMessage(beans, "beans");
        // The cast requires getItems to return an ArrayList; any other List type throws
        // ClassCastException here.
        adapter.beans = (ArrayList) beans;
        // This is where the adapter's activity reference is set, so it stays null until the first
        // refresh.
        adapter.activity = this;
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        finish();
    }

    @Override // alterel.base.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.special_clean_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        this.deleteButton = (TextView) findViewById(R.id.delete);
        this.progressLayout = (FrameLayout) findViewById(R.id.progress);
        this.deleteButton.setOnClickListener(new ViewClickListener(this, 0));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new DrareBexAdapter();
        this.recyclerView.setAdapter(this.adapter);
        findViewById(R.id.back).setOnClickListener(new ViewClickListener(this, 1));
        ((RelativeLayout) findViewById(R.id.title_bar)).setBackgroundResource(R.color.bg_start_blue);
        // Registered before any load starts; onDestroy undoes it so a finished activity receives
        // no further events.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("key");
        if (PermissionUtils.hasStorageAccess()) {
            // getClass() serves as a null check: when storage access is granted, a missing "key"
            // extra throws NullPointerException here.
            stringExtra.getClass();
            // 65535 is the char value meaning no match; it stays so for any key other than the
            // four below, and then nothing is loaded.
            char c = 65535;
            // Each case label is followed by an equals check, so only an exact, case-sensitive key
            // sets c; for example "Doc" leaves c at 65535.
            switch (stringExtra.hashCode()) {
                case 1427818632:
                    if (stringExtra.equals("download")) {
                        c = 0;
                        break;
                    }
                    break;
                case 99640:
                    if (stringExtra.equals("doc")) {
                        c = 1;
                        break;
                    }
                    break;
                case 120609:
                    if (stringExtra.equals("zip")) {
                        c = 2;
                        break;
                    }
                    break;
                case 104263205:
                    if (stringExtra.equals("music")) {
                        c = 3;
                        break;
                    }
                    break;
            }
            // Maps c to a title and a data source: 0 ("download") starts TaskRunnable on a new
            // thread, while 1 ("doc"), 2 ("zip") and 3 ("music") each start loader id 1 with their
            // own callbacks. Sharing one id works because only one branch runs per activity.
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (c == 3) {
                            ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.music_clean);
                            LoaderManager.getInstance(this).initLoader(1, null, new MusicLoader(this));
                            return;
                        }
                        return;
                    }
                    ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.zip_clean);
                    LoaderManager.getInstance(this).initLoader(1, null, new ZipLoader(this));
                    return;
                }
                ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.doc_clean);
                LoaderManager.getInstance(this).initLoader(1, null, new DocLoader(this));
                return;
            }
            ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.download_clean);
            Thread thread = new Thread(new TaskRunnable(25, this));
            thread.start();
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores the tag's content; any Tag event triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final Tag tag) {
        refresh();
    }
}
