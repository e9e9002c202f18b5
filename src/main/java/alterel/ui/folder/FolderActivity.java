/*
 * Provides a file browser rooted at external storage, with search, rename, create, copy, cut,
 * paste and delete controls. init and onCreate wire the views and click handlers. Most handlers
 * are FolderActionListener or FolderActionTask instances told apart by an int code, and init
 * finishes by starting FolderActionTask code 0 on a new thread. loadFolder reads a directory into
 * MediaItem entries with type codes, sorts them, and then posts FolderActionTask code 2 to the UI
 * thread. onItemAction sends a tapped item, by its type code, to a viewer, player, reader, APK
 * info dialog or folder task.
 */
package alterel.ui.folder;

import app.common.AppInfo;
import app.common.ByteSize;
import app.common.MediaItem;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import alterel.base.App;
import alterel.base.BaseActivity;
import alterel.ui.clean.CleanAdapter;
import alterel.ui.music.AudioActivity;
import alterel.ui.photoview.PhotoViewActivity;
import alterel.ui.video.SimplePlayer;
import alterel.view.recyclerviewfastscroll.FastScroller;

import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity;
import com.welsalor.alteRel.R;

import folder.actions.ConfirmClickListener;
import folder.actions.DialogDismissListener;
import folder.actions.EmptyDismissListener;
import folder.actions.FolderActionListener;
import folder.actions.FolderActionTask;
import folder.actions.RenameClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sort.FileComparator;

import scan.ScanHolder;

import app.junk.ui.UiActionTask;

import handlers.InstallClickListener;
import handlers.OnItemActionListener;
import handlers.SearchCloseListener;
import handlers.SearchQueryListener;

import reader.ReaderPrefs;

import app.upgrade.util.UpgradeUtils;

public class FolderActivity extends BaseActivity implements OnItemActionListener {

    public static final int DEFAULT_MODE = 0;
    public final int type = 9;
    /**
     * currentPath is the directory being shown and rootPath the external storage root set in init;
     * onBackPressed compares the two to decide whether to leave.
     */
    public String currentPath = "", rootPath = "";
    public boolean selectMode;
    /** Set by the new-file dialog: true makes a folder, false a file. */
    public boolean createFolder;
    public CleanAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Replaced with a new list on each successful loadFolder call; it holds MediaItem entries for
     * the current directory.
     */
    public ArrayList fileList = new ArrayList();
    /**
     * copyList and cutList are final and cleared in onCreate. showPasteDialog hands one of them to
     * DialogAdapter by reference, so the dialog lists its current contents.
     */
    public final ArrayList copyList = new ArrayList();
    public final ArrayList cutList = new ArrayList();
    public ArrayList selectedList = new ArrayList();

    public RelativeLayout topLayout;
    public TextView topText;

    public SearchView searchView;
    public TextView searchText;

    public LinearLayout renameLayout, createLayout, copyLayout, cutLayout, deleteLayout, searchLayout;
    public TextView copyText, cutText;
    public ImageView copyToButton;


    /**
     * Opens a dialog to rename the item at position, prefilled with its display name (album) and
     * showing a one-based counter, for example 3/10 for position 2 of ten items. A position at or
     * beyond the list size shows nothing. Confirm passes the list, position, edit field and dialog
     * to RenameClickListener; cancel only dismisses the dialog.
     */
    public static void showRenameDialog(final FolderActivity activity, final List items, final int position) {

        if (position < items.size()) {
            final Dialog dialog = new Dialog(activity, R.style.CenterDialog);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            final View view = LayoutInflater.from(App.appContext).inflate(R.layout.rename_dialog, null);
            final TextView confirmBtn = view.findViewById(R.id.confirm_btn);
            final TextView cancleBtn = view.findViewById(R.id.cancle_btn);
            final EditText editText = view.findViewById(R.id.edit);
            editText.setText(((MediaItem) items.get(position)).album);
            final TextView title = (TextView) view.findViewById(R.id.title);
            final TextView indexText = (TextView) view.findViewById(R.id.position);
            title.setText("重命名");
            indexText.setText(position + 1 + "/" + items.size());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setOnDismissListener(new EmptyDismissListener(1));
            confirmBtn.setOnClickListener(new RenameClickListener(activity, items, position, editText, dialog));
            cancleBtn.setOnClickListener(new DialogDismissListener(dialog,0));
            dialog.show();
        }
    }

    /**
     * A null path, or a path that is not an existing directory, returns without changing any
     * state.
     */
    public static void loadFolder(FolderActivity activity, String folder) {
        if (folder == null) return;
        File file = new File(folder);
        if (file.exists() && file.isDirectory()) {
            // The shared image list is cleared first so it holds only this folder's images;
            // onItemAction opens PhotoViewActivity with an index into it.
            ScanHolder.state.imageItems.clear();
            activity.currentPath = folder;
            activity.fileList = new ArrayList<>();
            ArrayList<File> files = new ArrayList<>();
            // listFiles returns null when the directory cannot be read; the method then stops
            // after the resets above and posts no update.
            File[] array = file.listFiles();
            if (array != null) {
                files.addAll(Arrays.asList(array));
                for (File item : files) {
                    // Hidden entries are skipped entirely.
                    if (!item.isHidden()) {
                        // The name is lower-cased so extension checks ignore case, while title
                        // keeps the full path and album the original name.
                        String fileName = item.getName().toLowerCase();
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.title = item.getPath();
                        mediaItem.size = item.length();
                        mediaItem.dateModified = item.lastModified();
                        mediaItem.album = item.getName();
                        //文件夹或文件
                        if (item.isDirectory()) {
                            mediaItem.type = 9;
                            activity.fileList.add(mediaItem);
                        } else {
                            //检测是否匹配相关文件
                            if (fileName.lastIndexOf(".mp4") != -1 || fileName.lastIndexOf(".mov") != -1 || fileName.lastIndexOf(".rmvb") != -1) {
                                mediaItem.type = 2;
                            } else if (fileName.lastIndexOf(".apk") != -1) {
                                // APK icons are extracted during the scan and stored on the item,
                                // so the row binder can show them without reading the file again.
                                mediaItem.icon = UpgradeUtils.getApkIcon(mediaItem.title);
                                mediaItem.type = 3;
                            } else if (fileName.lastIndexOf(".mp3") != -1 || fileName.lastIndexOf(".amr") != -1 || fileName.lastIndexOf(".wav") != -1) {
                                mediaItem.type = 4;
                            } else if (fileName.lastIndexOf(".zip") != -1 || fileName.lastIndexOf(".jar") != -1 || fileName.lastIndexOf(".7z") != -1) {
                                mediaItem.type = 6;
                            } else if (fileName.lastIndexOf(".log") != -1 || fileName.lastIndexOf(".tmp") != -1 || fileName.lastIndexOf(".temp") != -1) {
                                mediaItem.type = 7;
                            } else if (fileName.lastIndexOf(".txt") != -1 || fileName.lastIndexOf(".js") != -1 || fileName.lastIndexOf(".pdf") != -1 || fileName.lastIndexOf(".doc") != -1) {
                                mediaItem.type = 5;
                            } else if (fileName.lastIndexOf(".jpg") != -1 || fileName.lastIndexOf(".png") != -1 || fileName.lastIndexOf(".gif") != -1) {
                                mediaItem.type = 1;
                                // Only images also go into the shared list that the photo viewer
                                // indexes into.
                                ScanHolder.state.imageItems.add(mediaItem);
                            }
                            activity.fileList.add(mediaItem);
                        }
                    }
                }
                // Both lists are sorted with FileComparator(0), so images keep the same relative
                // order in each.
                Collections.sort(ScanHolder.state.imageItems, new FileComparator(0));
                Collections.sort(activity.fileList, new FileComparator(0));
                // Posting to the UI thread lets the scan itself run on a worker thread;
                // FolderActionTask code 2 then runs on the main thread.
                activity.runOnUiThread(new FolderActionTask(activity, 2));
            }
        }
    }

    /**
     * Asks for confirmation before pasting. The dialog lists copyList when copy is true and
     * cutList otherwise, under a matching question. Confirm passes the copy flag and the dialog to
     * ConfirmClickListener; cancel only dismisses the dialog.
     */
    public static void showPasteDialog(final FolderActivity activity, final boolean copy) {
        final Dialog dialog = new Dialog(activity, R.style.CenterDialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        final View view = LayoutInflater.from(App.appContext).inflate(R.layout.copyto_file, null);
        final TextView confirmBtn = (TextView) view.findViewById(R.id.confirm_btn);
        final TextView cancleBtn = (TextView) view.findViewById(R.id.cancle_btn);
        RecyclerView listRecyclerView = view.findViewById(R.id.recyclerview);
        final TextView title = (TextView) view.findViewById(R.id.title);
        final DialogAdapter dialogAdapter = new DialogAdapter(activity);
        listRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        listRecyclerView.setAdapter(dialogAdapter);
        if (copy) {
            dialogAdapter.items = activity.copyList;
            dialogAdapter.notifyDataSetChanged();
            title.setText("是否将下列复制的文件粘贴到当下目录？");
        } else {
            dialogAdapter.items  = activity.cutList;
            dialogAdapter.notifyDataSetChanged();
            title.setText("是否将下列剪切的文件粘贴到当下目录？");
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setOnDismissListener(new EmptyDismissListener(3));
        //设置点击事件
        confirmBtn.setOnClickListener(new ConfirmClickListener(activity, copy, dialog));
        cancleBtn.setOnClickListener(new DialogDismissListener(dialog,2));
        dialog.show();

    }

    @Override
    public final void onItemAction(int pos, MediaItem info) {
        switch (info.type) {
            case 1: {
                Intent intent = new Intent(this, PhotoViewActivity.class);
                // pos is not used here; the viewer gets the item's index in ScanHolder's image
                // list, or -1 if the item is not in it.
                int index = ScanHolder.state.imageItems.indexOf(info);
                intent.putExtra("position", index);
                intent.putExtra("folder", "folder");
                startActivity(intent);
            }
            break;
            case 2:
                Intent intent = new Intent(this, SimplePlayer.class);
                intent.putExtra("path", info.title);
                startActivity(intent);
                break;
            case 3:

                // Package details come from the Uri when the item has one, otherwise from the file
                // path.
                AppInfo item;
                if (info.uri != null) {
                    item = UpgradeUtils.getApkFileFromUri(info.uri);
                } else {
                    item = UpgradeUtils.getApkInfo(info.title);
                }
                final Dialog dialog = new Dialog(this, R.style.CenterDialog);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                final View view = LayoutInflater.from(App.appContext).inflate(R.layout.apk_info_dialog, null);
                final TextView appName = view.findViewById(R.id.app_name);
                final TextView appVersion = view.findViewById(R.id.app_version);
                final TextView appSize = view.findViewById(R.id.app_size);
                final TextView appPakage = view.findViewById(R.id.app_package_name);
                final TextView appInstalled = view.findViewById(R.id.app_installed);
                final TextView appInstall = view.findViewById(R.id.install_btn);
                final ImageView icon = view.findViewById(R.id.icon);
                final TextView name = view.findViewById(R.id.name);

                if (item.icon != null) {
                    icon.setImageDrawable(item.icon);

                } else {
                    icon.setImageResource(R.drawable.file_apk);
                }
                name.setText(info.album);
                // AppInfo fields map to dialog lines this way: selected decides the installed
                // status, label fills apk_name, summary fills apk_version and version fills
                // apk_pkname.
                if (item.selected) {
                    appInstalled.setText("安装状态：已安装");
                } else {
                    appInstalled.setText("安装状态：未安装");
                }
                appName.setText(getString(R.string.apk_name, item.label));
                appVersion.setText(getString(R.string.apk_version, item.summary));
                // The size comes from the file length recorded during the scan, formatted by
                // ByteSize.
                appSize.setText(getString(R.string.apk_size, ByteSize.formatSize(info.size)));
                appPakage.setText(getString(R.string.apk_pkname, item.version));

                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setOnDismissListener(new EmptyDismissListener(0));
                appInstall.setOnClickListener(new InstallClickListener(this, info, 1));
                dialog.show();
                break;
            case 4:
                Intent intent1 = new Intent(this, AudioActivity.class);
                // type is the constant 9, so this branch always sends the path extra.
                if (type == 4) {
                    intent1.putExtra("position", pos);
                } else {
                    intent1.putExtra("path", info.title);
                }
                startActivity(intent1);
                // The slide transition is set right after startActivity so it applies to that
                // launch.
                FolderActivity.this.overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_help);
                break;
            case 5:
                // Types 5 and 7 both open in the text reader, after a false value is saved through
                // ReaderPrefs.
                ReaderPrefs.save(this, Boolean.FALSE);
                HwTxtPlayActivity.loadTxtFile(this, info.title);
                break;
            case 6:
                Toast.makeText(this, "暂不支持解压文件", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                ReaderPrefs.save(this, Boolean.FALSE);
                HwTxtPlayActivity.loadTxtFile(this, info.title);
                break;
            case 9:
                //获取文件列表
                new Thread(new UiActionTask(6, this, info)).start();
                break;
        }
    }

    /**
     * Sets up the list, title bar, fast scroller and search view, and records the external storage
     * root. It then starts FolderActionTask code 0 on a background thread. onCreate calls this
     * before it binds the edit toolbar.
     */
    public final void init() {
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        adapter = new CleanAdapter(this, this, null);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //设置文件夹路径选择
        topLayout = findViewById(R.id.top_layout);
        topLayout.setVisibility(View.VISIBLE);
        topLayout.setOnClickListener(new FolderActionListener(FolderActivity.this, 7));
        topText = findViewById(R.id.top_text);

        findViewById(R.id.back).setOnClickListener(new FolderActionListener(FolderActivity.this, 8));

        // rootPath is the level at which onBackPressed finishes instead of going up.
        rootPath = Environment.getExternalStorageDirectory().getPath();
        RelativeLayout titleBar = findViewById(R.id.title_bar);
        Drawable drawable = ContextCompat.getDrawable(this, R.color.bg_start_blue);
        titleBar.setBackground(drawable);

        FastScroller title = (FastScroller) findViewById(R.id.fastscroll);
        title.setRecyclerView(recyclerView);

        searchLayout = findViewById(R.id.search_layout);
        searchView = findViewById(R.id.searchView);
        try {
            // The SearchView's inner text field has no public accessor, so it is looked up by the
            // platform id android:id/search_src_text to recolor the text and hint. If the lookup
            // fails, the exception is caught and the default colors remain.
            int searchId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            searchText = (TextView) searchView.findViewById(searchId);
            searchText.setTextColor(getResources().getColor(R.color.white));
            searchText.setHintTextColor(getResources().getColor(R.color.gray));
        } catch (Exception e) {
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        searchView.setOnCloseListener(new SearchCloseListener(this, 1));
        /*打开搜索框**/
        findViewById(R.id.search).setOnClickListener(new FolderActionListener(this, 0));
        ((TextView) findViewById(R.id.title_bar_text)).setText("文件夹管理");
        // Started only after the list, adapter and root path are in place.
        new Thread(new FolderActionTask(this, 0)).start();
    }

    @Override
    public final void onBackPressed() {
        // Finishes when no folder has been entered or the current folder is the storage root; any
        // other path runs FolderActionTask code 1 on a new thread.
        if (TextUtils.isEmpty(currentPath) || currentPath.equals(rootPath)) {
            finish();
        } else {
            new Thread(new FolderActionTask(FolderActivity.this, 1)).start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_activity);
        init();
        // Copy and cut selections start empty for each new activity instance.
        copyList.clear();
        cutList.clear();
        createLayout = findViewById(R.id.create);
        renameLayout = findViewById(R.id.rename);
        copyLayout = findViewById(R.id.copy);
        cutLayout = findViewById(R.id.cut);
        deleteLayout = findViewById(R.id.delete);
        copyText = (TextView) findViewById(R.id.copy_str);
        cutText = (TextView) findViewById(R.id.cute_str);
        copyToButton = findViewById(R.id.copyto);

        // Each toolbar button gets a FolderActionListener with its own code: 1 delete, 2 rename, 3
        // create, 4 copy, 5 cut and 6 the copy-to button. init already used 7 for the path bar, 8
        // for back and 0 for search.
        deleteLayout.setOnClickListener(new FolderActionListener(this, 1));
        renameLayout.setOnClickListener(new FolderActionListener(this, 2));
        createLayout.setOnClickListener(new FolderActionListener(this, 3));
        copyLayout.setOnClickListener(new FolderActionListener(this, 4));
        cutLayout.setOnClickListener(new FolderActionListener(this, 5));
        copyToButton.setOnClickListener(new FolderActionListener(this, 6));
    }


}
