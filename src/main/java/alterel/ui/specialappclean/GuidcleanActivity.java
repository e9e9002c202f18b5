/*
 * Shows a list of cleaning categories for the "weichat" key and starts a background junk scan when
 * earlier results are stale or empty. onCreate registers with EventBus, fills a GuidcleanAdapter
 * with one CleanItem per shown category and may start ScanWeichatJunkService. onDestroy
 * unregisters, so the subscription lasts as long as the activity. A Tag event whose value is
 * "SCAN_WEICHAT" and each onResume both rebind all rows. Each item carries an Intent for
 * CommonOneActivity with its FileType under the "type" extra.
 */
package alterel.ui.specialappclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.scan.CleanItem;
import app.junk.ui.ActionClickListener;
import app.model.Tag;
import app.upgrade.util.UpgradeUtils;

import files.FileType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.service.ScanWeichatJunkService;
import alterel.ui.specialappclean.commonone.CommonOneActivity;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

import groups.FileGroups;

import org.greenrobot.eventbus.ThreadMode;

public class GuidcleanActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public GuidcleanAdapter adapter;
    @Override
    public final void onBackPressed() {
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid_clean_activity);
        // Registered before the scan service can be started below, so events it posts afterwards
        // reach onGetMessage.
        EventBus.getDefault().register(this);

        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.bg_start_blue));

        recyclerView = findViewById(R.id.storage_clear_recyclerview);

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(15,this));

        // Only "weichat" replaces the title text; any other key leaves the layout's own title in
        // place.
        String title = getIntent().getStringExtra("key");
        switch (title){
            case "weichat":
                ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.weichat_clean);
                break;
            default:
                break;
        }

        adapter = new GuidcleanAdapter();


        ArrayList<CleanItem> list=new ArrayList<>();
        // Each item opens CommonOneActivity with its FileType passed as the "type" extra; describe
        // starts empty and the items share one icon.
        CleanItem cleanPicItem = new CleanItem();
        cleanPicItem.name = getString(R.string.weichat_pic);
        cleanPicItem.describe = "";
        cleanPicItem.fileType = FileType.PIC;
        cleanPicItem.res = R.drawable.storage_pic;
        cleanPicItem.intentActivity = new Intent(this, CommonOneActivity.class).putExtra("type", cleanPicItem.fileType);
        CleanItem cleanaudioItem = new CleanItem();
        cleanaudioItem.name = getString(R.string.weichat_audio);
        cleanaudioItem.describe = "";
        cleanaudioItem.fileType = FileType.AUDIO;
        cleanaudioItem.res = R.drawable.storage_pic;
        cleanaudioItem.intentActivity = new Intent(this, CommonOneActivity.class).putExtra("type", cleanaudioItem.fileType);
        CleanItem cleavideoItem = new CleanItem();
        cleavideoItem.name = getString(R.string.weichat_video);
        cleavideoItem.describe = "";
        cleavideoItem.fileType = FileType.VIDEO;
        cleavideoItem.res = R.drawable.storage_pic;
        cleavideoItem.intentActivity = new Intent(this, CommonOneActivity.class).putExtra("type", cleavideoItem.fileType);
        CleanItem cleanEmojItem = new CleanItem();
        cleanEmojItem.name = getString(R.string.weichat_emoj);
        cleanEmojItem.describe = "";
        cleanEmojItem.fileType = FileType.EMOJ;
        cleanEmojItem.res = R.drawable.storage_pic;
        cleanEmojItem.intentActivity = new Intent(this, CommonOneActivity.class).putExtra("type", cleanEmojItem.fileType);
        CleanItem cleanDocItem = new CleanItem();
        cleanDocItem.name = getString(R.string.weichat_document);
        cleanDocItem.describe = "";
        cleanDocItem.fileType = FileType.DOC;
        cleanDocItem.res = R.drawable.storage_pic;
        cleanDocItem.intentActivity = new Intent(this, CommonOneActivity.class).putExtra("type", cleanDocItem.fileType);

        // The order of these add calls sets the row order on screen: pictures, audio, video,
        // documents.
        list.add(cleanPicItem);
        list.add(cleanaudioItem);
        list.add(cleavideoItem);
        list.add(cleanDocItem);

        // Data and context are assigned before setAdapter, so the first layout pass already sees
        // the full list.
        adapter.data = list;

        adapter.context = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getAdapter().notifyDataSetChanged();

        // rescan when the last scan is older than 30 minutes or found nothing, unless a scan is already running
        if ((System.currentTimeMillis()-App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getLong("SCAN_WEICHAT_JUNK_TIME", -1) >= 1000*60*30 || FileGroups.instance.files.size() == 0) && !FileGroups.instance.scanning){
            startService(new Intent(GuidcleanActivity.this, ScanWeichatJunkService.class));
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, the finished activity would stay
        // subscribed to events.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Tag message){

        // Other Tag values are ignored; ThreadMode.MAIN makes this refresh run on the main thread.
        if (message.value.equals("SCAN_WEICHAT")){
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds every row each time the screen returns to the front, e.g. after
        // CommonOneActivity closes.
        adapter.notifyDataSetChanged();

    }
}
