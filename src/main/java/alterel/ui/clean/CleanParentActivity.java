/*
 * Shows scanned picture or video groups in a two-column grid, choosing the list from
 * ScanHolder.state by the integer "type" intent extra. onCreate wires the views, the filter popup
 * and pull-to-refresh. onResume then registers the activity as AndroidDataScanner's secondary
 * listener and calls loadType, which passes the chosen list to showGroups to fill
 * CleanParentAdapter. Scanner progress reaches the activity through onProgress, which moves the
 * work onto the UI thread. Because loadType runs on every resume, the grid is rebuilt from the
 * shared scan state each time the activity comes back to the foreground.
 */
package alterel.ui.clean;

import app.common.ItemGroup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.scan.AndroidDataScanner;
import app.scan.ScanListener;
import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.task.TaskRunnable;
import alterel.view.GridSpacingItemDecoration;
import alterel.view.recyclerviewfastscroll.FastScroller;

import com.welsalor.alteRel.R;

import scan.ScanHolder;

import handlers.CheckChangeListener;
import handlers.ParentClickListener;
import handlers.ParentRefreshListener;
import handlers.PopupDismissListener;
import handlers.ProgressListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CleanParentActivity extends BaseActivity implements ProgressListener, ScanListener {

    public ImageView settingsButton;
    public TextView titleView;
    //菜单
    public PopupWindow filterPopup;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public CleanParentAdapter adapter;

    public FastScroller fastScroller;


    @Override
    public final void onFileFound(String filePath) {
    }

    @Override
    public final void onProgress(long size) {
        // The size argument is not used. Each progress callback just posts TaskRunnable with code
        // 11 to the UI thread, so a call from a background thread never touches views directly.
        CleanParentActivity.this.runOnUiThread(new TaskRunnable(11,this));

    }

    /**
     * Starts at -1 and is overwritten from the intent by loadType on every resume.
     */
    public int type = -1;

    public final void loadType() {
        // A missing extra gives -1, which matches no case. Nothing is then shown, and the adapter
        // keeps its groups list, which is null on the first run, so the grid has 0 items.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:

                // Only the picture view (type 1) keeps the settings button and gets its icon and
                // click handling; the video view (type 2) hides it.
                settingsButton.setImageResource(R.drawable.settings_icon);
                settingsButton.setOnClickListener(new ParentClickListener(this,1));
                showGroups(ScanHolder.state.imageGroups);

                break;

            case 2:

                settingsButton.setVisibility(View.GONE);
                showGroups(ScanHolder.state.videoGroups);

                break;

        }

    }

    //显示文件组
    public final void showGroups(List<ItemGroup> groups) {

        // Removes groups with no items from the passed list itself. For the lists in
        // ScanHolder.state, this drops the empty groups from the shared scan state, not just from
        // this screen.
        Iterator<ItemGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            ItemGroup group = iterator.next();
            if (group.getItems().size() <= 0) {
                iterator.remove();
            }
        }


        CleanParentAdapter adapter = this.adapter;
        // Uses the same key and default of true as the popup checkbox set up in onCreate, so
        // selected groups are hidden until the user unchecks it.
        boolean checked = App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getBoolean("hide_pic_cache", true);
        if (checked) {
            // When hiding is on, the adapter gets a new list with only the unselected groups. For
            // example, three groups where one is empty and one is selected leave a single card.
            // When hiding is off, the adapter shares the list itself.
            List<ItemGroup> noSelected = new ArrayList<>();
            for (ItemGroup group : groups) {
                if (!group.selected) {
                    noSelected.add(group);
                }
            }
            adapter.groups = noSelected;
        } else {
            adapter.groups = groups;
        }
        // A full refresh is needed because the adapter's list may have been replaced by a
        // different object.
        adapter.notifyDataSetChanged();

        if(groups.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }



    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be looked up after setContentView. settingsButton must also be assigned
        // here, because onResume calls loadType, which uses it.
        setContentView(R.layout.clean_activity);

        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new CleanParentAdapter(this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, 0, 0, 0);

        //滚动条
        fastScroller = findViewById(R.id.fastscroll);
        // The cast requires the scroller's parent to give it margin layout params. Zeroing the
        // margins, together with the zero list padding, lets the scroller line up with the list
        // edges.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) fastScroller.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        fastScroller.setLayoutParams(layoutParams);
        fastScroller.setRecyclerView(recyclerView);

        RelativeLayout title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        title_bar.setBackground(ContextCompat.getDrawable(this,R.color.bg_start_blue));


        emptyView = (TextView) findViewById(R.id.empty);
        titleView=(TextView) findViewById(R.id.title_bar_text);
        String title=getIntent().getStringExtra("title");
        titleView.setText(title);


        // The popup content is inflated without a parent view, because the PopupWindow hosts it
        // directly.
        View filterView = LayoutInflater.from(this).inflate(R.layout.picparent_activity_spinner, null);
        CheckBox scan = filterView.findViewById(R.id.scan_when_start);
        boolean checked = App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).getBoolean("hide_pic_cache", true);
        scan.setChecked(checked);
        scan.setOnCheckedChangeListener(new CheckChangeListener(0,this));


        filterPopup = new PopupWindow(this);

        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the screen width, for example 540 px on a 1080 px wide display.
        filterPopup.setWidth(App.appContext.getResources().getDisplayMetrics().widthPixels / 2);
        filterPopup.setContentView(filterView);

        // On older Android releases, a popup is dismissed by an outside touch only if it has a
        // background, which is why the empty BitmapDrawable is set.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new PopupDismissListener(0,this));


        settingsButton = (ImageView) findViewById(R.id.search);
        RelativeLayout delet_layout=(RelativeLayout)findViewById(R.id.delet_layout);
        delet_layout.setVisibility(View.GONE);

        ImageView back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new ParentClickListener(this,0));


        // The span count of 2 and this spacing dimension must match the values CleanParentAdapter
        // passes to calcGridItemWidth, or the computed card width will not fit the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration),
                getResources().getDimensionPixelSize(R.dimen.main_activity_item_decoration)));

        //下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.result_activity_item_stroke_blue);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.bg_or_divider_gray);
        refreshLayout.setOnRefreshListener(new ParentRefreshListener(this));

    }


    @Override
    public final void onResume() {
        super.onResume();

        // The field is static, so each resume makes this instance the receiver of callbacks routed
        // through the secondary listener, replacing any earlier one.
        AndroidDataScanner.secondaryListener = this;

        loadType();

    }

}
