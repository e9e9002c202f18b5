/*
 * Shows one category of scanned files, chosen by the "type" intent extra. The list comes from
 * ScanHolder.state and goes into a CleanAdapter, while search, back and delete controls are wired
 * to listener objects. Row taps come back through onItemAction, which opens a handler by item
 * type: video player, photo viewer, audio player, text reader, an APK info dialog, a toast, or a
 * background task. The static pageType is read by CleanAdapter.setItems and onItemAction, so
 * onCreate sets it before the first setItems call. showTotalSize pushes selection totals to the UI
 * thread through ExportCallback.
 */
package alterel.ui.clean;

import app.common.AppInfo;
import app.common.ByteSize;
import app.common.MediaItem;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.music.AudioActivity;
import alterel.ui.photoview.PhotoViewActivity;
import alterel.ui.video.SimplePlayer;
import alterel.view.recyclerviewfastscroll.FastScroller;

import app.junk.ui.UiActionTask;

import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity;
import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

import handlers.InstallClickListener;
import handlers.ExportCallback;
import handlers.SearchQueryListener;
import handlers.SearchCloseListener;
import handlers.CleanActivityClickListener;
import handlers.DismissListener;
import cleaner.CleanResultCallback;
import handlers.OnItemActionListener;

import reader.ReaderPrefs;

import scan.ScanHolder;

public class CleanActivity extends BaseActivity implements OnItemActionListener, CleanResultCallback {

    /**
     * pageType is static, so it holds the type of the most recently created CleanActivity, and it
     * is -1 until onCreate reads the extra. onItemAction compares it with the item type to decide
     * whether a viewer gets a list position or a file path.
     */
    public static int pageType = -1;
    public TextView cleanDeleteButton;
    public TextView emptyView;
    public TextView searchSrcText;
    public TextView titleText;
    public CleanAdapter adapter;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public LinearLayout searchLayout;
    public ImageView deleteSelectIcon;
    public ArrayList selectedPaths = new ArrayList();
    public ArrayList selectedItems = new ArrayList();
    /**
     * This is the page's full list. The adapter may show a filtered list while searching, and
     * onBackPressed puts this one back.
     */
    public List currentList;

    @Override
    public final void onBackPressed() {
        View search = this.searchLayout;
        // Close the search bar first and restore the full list
        if (search != null && search.getVisibility() == View.VISIBLE) {
            this.searchLayout.setVisibility(View.GONE);
            TextView searchText = this.searchSrcText;
            // searchSrcText stays null if the lookup in onCreate failed, hence the check.
            if (searchText != null) {
                searchText.setText("");
            }
            adapter.setItems(currentList);
        } else {
            // Back finishes the screen only when the search bar is absent or hidden.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity fills all three roles here: context, row-action listener and result
        // callback.
        this.adapter = new CleanAdapter(this, this, this);
        this.recyclerView.setAdapter(this.adapter);
        ((RelativeLayout) findViewById(R.id.title_bar)).setBackground(ContextCompat.getDrawable(this, R.color.bg_start_blue));
        this.emptyView = (TextView) findViewById(R.id.empty);
        this.titleText = (TextView) findViewById(R.id.title_bar_text);
        String stringExtra = getIntent().getStringExtra("title");
        this.titleText.setText(stringExtra);
        this.searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        this.searchView = (SearchView) findViewById(R.id.searchView);
        ((FastScroller) findViewById(R.id.fastscroll)).setRecyclerView(recyclerView);
        // This finds the SearchView's internal text field through the framework id
        // "android:id/search_src_text" so it can be recoloured. Any failure leaves searchSrcText
        // null and the default colours in place.
        try {
            int identifier = this.searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            this.searchSrcText = ((TextView) this.searchView.findViewById(identifier));
            this.searchSrcText.setTextColor(getResources().getColor(com.welsalor.alteRel.R.color.white));
            this.searchSrcText.setHintTextColor(getResources().getColor(R.color.gray));
        } catch (Exception e) {
        }
        // Disabling the refresh layout stops pull-to-refresh on this list.
        findViewById(R.id.refreshLayout).setEnabled(false);
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        this.searchView.setOnCloseListener(new SearchCloseListener(this, 0));
        ((ImageView) findViewById(R.id.search)).setOnClickListener(new CleanActivityClickListener(this, 0));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new CleanActivityClickListener(this, 1));
        ((FrameLayout) findViewById(R.id.delet_select)).setOnClickListener(new CleanActivityClickListener(this, 2));
        this.cleanDeleteButton = ((TextView) findViewById(R.id.clean_delet_button));
        this.deleteSelectIcon = ((ImageView) findViewById(R.id.delet_select_icon));
        this.cleanDeleteButton.setOnClickListener(new CleanActivityClickListener(this, 3));
        // The bottom bar starts in non-select mode with 0 items and "0.00 B".
        showTotalSize(Boolean.FALSE, 0, "0.00 B");
        // This must come before adapter.setItems below, because setItems decides which ScanHolder
        // play list to publish from pageType.
        pageType = getIntent().getIntExtra("type", -1);
        // Each type picks one ScanHolder list. Any other value, including a missing extra (-1) or
        // 9, leaves currentList null.
        switch (pageType) {
            case 2:
                this.currentList = ScanHolder.state.type2Items;
                break;
            case 1:
                this.currentList = ScanHolder.state.type1Items;
                break;
            case 3:
                this.currentList = ScanHolder.state.apkFiles;
                break;
            case 6:
                this.currentList = ScanHolder.state.type6Files;
                break;
            case 4:
                this.currentList = ScanHolder.state.type4Files;
                break;
            case 7:
                this.currentList = ScanHolder.state.tempFiles;
                break;
            case 8:
                this.currentList = ScanHolder.state.largeFiles;
                break;
            case 5:
                this.currentList = ScanHolder.state.documentFiles;
                break;
            case 10:
                this.currentList = ScanHolder.state.type10Files;
                break;
            case 12:
                this.currentList = ScanHolder.state.invalidList;
                break;
            default:
                break;
        }
        // For a null list the adapter reports zero rows.
        adapter.setItems(currentList);
        // The empty view appears only for a non-null empty list. For example, type 9 leaves
        // currentList null, so there are no rows and the empty view stays hidden.
        if (currentList != null && currentList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemAction(final int position, final MediaItem item) {
        // Null items are ignored.
        if (item == null) return;
        final CleanActivity activity = this;
        switch (item.type) {
            case 2:
                Intent videoIntent = new Intent(activity, SimplePlayer.class);
                // On the video page the position indexes ScanHolder.state.videoPlayList, which
                // setItems filled with this same list. On any other page, such as type 8, the file
                // path in item.title is passed instead.
                if (pageType != 2) {
                    videoIntent.putExtra("path", item.title);
                } else {
                    videoIntent.putExtra("position", position);
                }
                startActivity(videoIntent);
                break;

            case 1:
                Intent picIntent = new Intent(activity, PhotoViewActivity.class);
                // Same rule as video: position on the picture page, path elsewhere.
                if (pageType != 1) {
                    picIntent.putExtra("path", item.title);
                } else {
                    picIntent.putExtra("position", position);
                }
                startActivity(picIntent);
                break;

            case 6:
                // Archive items (type 6) only get a toast.
                Toast.makeText(
                        activity,
                        "暂不支持解压文件",
                        Toast.LENGTH_SHORT
                ).show();
                break;

            case 5:
            case 7:
                // Types 5 and 7 both open the text reader on the path, after saving FALSE through
                // ReaderPrefs.
                ReaderPrefs.save(activity, Boolean.FALSE);
                HwTxtPlayActivity.loadTxtFile(activity, item.title);
                break;

            case 4:
                Intent audioIntent = new Intent(activity, AudioActivity.class);
                if (pageType != 4) {
                    audioIntent.putExtra("path", item.title);
                } else {
                    audioIntent.putExtra("position", position);
                }
                startActivity(audioIntent);
                // The audio player opens with the slide-up transition.
                activity.overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_help);
                break;

            case 3:
                Uri uri = item.uri;
                // APK details come from the content uri when the item has one, and otherwise from
                // the file path in item.title.
                AppInfo appInfo = uri != null
                        ? UpgradeUtils.getApkFileFromUri(uri)
                        : UpgradeUtils.getApkInfo(item.title);

                Dialog infoDialog = new Dialog(activity, R.style.CenterDialog);
                infoDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                LayoutInflater inflater = LayoutInflater.from(App.instance);
                // The dialog layout is inflated with the application context and no parent.
                View dialogView = inflater.inflate(R.layout.apk_info_dialog, null);

                TextView nameView = (TextView) dialogView.findViewById(R.id.app_name);
                TextView versionView = (TextView) dialogView.findViewById(R.id.app_version);
                TextView sizeView = (TextView) dialogView.findViewById(R.id.app_size);
                TextView pkgView = (TextView) dialogView.findViewById(R.id.app_package_name);
                TextView installedView = (TextView) dialogView.findViewById(R.id.app_installed);
                TextView installButton = (TextView) dialogView.findViewById(R.id.install_btn);
                ImageView iconView = (ImageView) dialogView.findViewById(com.welsalor.alteRel.R.id.icon);
                TextView title = (TextView) dialogView.findViewById(R.id.name);

                // The dialog falls back to the generic APK icon when none was read.
                Drawable iconDrawable = appInfo.icon;
                if (iconDrawable != null) {
                    iconView.setImageDrawable(iconDrawable);
                } else {
                    iconView.setImageResource(R.drawable.file_apk);
                }
                title.setText(item.album);

                // appInfo.selected picks the installed or not-installed label.
                if (appInfo.selected) {
                    installedView.setText("安装状态：已安装");
                } else {
                    installedView.setText("安装状态：未安装");
                }
                // The version line shows appInfo.summary and the package line shows
                // appInfo.version.
                nameView.setText(activity.getString(R.string.apk_name, appInfo.label));
                versionView.setText(activity.getString(R.string.apk_version, appInfo.summary));
                sizeView.setText(activity.getString(R.string.apk_size, ByteSize.formatSize(item.size)));
                pkgView.setText(activity.getString(R.string.apk_pkname, appInfo.version));

                // Touching outside closes the dialog. The dismiss listener gets the activity, and
                // the install button gets the item.
                infoDialog.setCanceledOnTouchOutside(true);
                infoDialog.setContentView(dialogView);
                infoDialog.getWindow().setGravity(Gravity.CENTER);
                infoDialog.setOnDismissListener(new DismissListener(0, activity));
                installButton.setOnClickListener(new InstallClickListener(activity, item, 0));
                infoDialog.show();
                break;

            case 9:
            case 10:
                // Types 9 and 10 are handed to UiActionTask code 4 on a new thread, keeping that
                // work off the UI thread.
                new Thread(new UiActionTask(4, activity, item)).start();
                break;

            default:
                break;
        }
    }

    /**
     * Posting through runOnUiThread lets this be called from a background thread, and it runs
     * immediately when already on the UI thread.
     */
    public final void showTotalSize(Boolean selectMode, int selectedCount, String totalSizeText) {
        runOnUiThread(new ExportCallback(this, selectMode, totalSizeText, selectedCount, 0));
    }

}
