/*
 * Click listener with three behaviors chosen by an action code, holding three untyped references
 * whose meaning depends on that code. Code 0 is the create dialog's confirm button: it joins the
 * current path and the typed name, creates a folder or an empty file, toasts the result and
 * reloads the folder. Code 1 toggles an item in a picture adapter's selection, and any other code
 * toggles a cache entry in a storage adapter's selection. Both selection paths then report the
 * selected count, the formatted total size and whether every item is selected.
 */
package folder.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CacheEntry;
import app.common.MediaItem;
import app.storage.CommonStorageViewHolder;
import app.storage.StorageCallback;

import alterel.ui.folder.FolderActivity;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.ui.specialappclean.commonone.CommonOneFragment;
import alterel.ui.storageclear.StorageCommonActivity;
import alterel.ui.storageclear.StorageCommonAdapter;

import com.welsalor.alteRel.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The name EditText for code 0; the adapter for the selection codes.
     */
    public final Object primary;
    /**
     * The dialog for code 0; the clicked data item otherwise.
     */
    public final Object secondary;
    /**
     * The FolderActivity for code 0; otherwise the view holder whose select icon is updated.
     */
    public final Object holder;

    /**
     * The action code and the object types must match the casts in onClick, or the click throws
     * ClassCastException.
     */
    public MultiActionClickListener(RecyclerView.Adapter adapter, Object obj, RecyclerView.ViewHolder viewHolder, int i) {
        this.action = i;
        this.primary = adapter;
        this.secondary = obj;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // z: created, z2: a file or folder with that name already exists
        boolean z;
        boolean z2;
        switch (this.action) {
            case 0:
                FolderActivity folderActivity = (FolderActivity) this.holder;
                boolean z3 = folderActivity.createFolder;
                // For example, a current path of "/x/Docs" and the name "a" give "/x/Docs/a".
                String str = folderActivity.currentPath + "/" + ((EditText) this.primary).getText();
                if (z3) {
                    File file = new File(str);
                    // An existing file or folder of that name blocks creation, and z2 records this
                    // so the toast can name the clash instead of giving a generic failure.
                    if (file.exists()) {
                        z = false;
                        z2 = true;
                    } else {
                        str.endsWith(File.separator);
                        // mkdirs also creates missing parents, so the name "a/b" makes both
                        // levels; z is false if they could not be made.
                        z = file.mkdirs();
                        z2 = false;
                    }
                } else {
                    File file2 = new File(str);
                    if (file2.exists()) {
                        z = false;
                        z2 = true;
                    } else if (str.endsWith(File.separator)) {
                        z = false;
                        z2 = false;
                    } else {
                        // Missing parent directories, as from a name containing a slash, are made
                        // first. createNewFile returns false if the file already exists, and an
                        // IOException also counts as failure.
                        if (file2.getParentFile().exists() || file2.getParentFile().mkdirs()) {
                            try {
                                z = file2.createNewFile();
                                z2 = false;
                            } catch (IOException e) {
                                e.printStackTrace();
                                z2 = false;
                                z = false;
                            }
                        } else {
                            z = false;
                            z2 = false;
                        }
                    }
                }
                // Success is checked first, then the name clash, then generic failure; an existing
                // name gives z false and z2 true, so the toast shows the clash message.
                String str2 = (z ? "新建成功" : z2 ? "存在同名文件或文件夹无法创建" : "创建失败");
                Toast.makeText(folderActivity, str2, 0).show();
                // The folder reloads whatever the outcome, so the list matches the disk before the
                // dialog closes.
                FolderActivity.loadFolder(folderActivity, folderActivity.currentPath);
                ((Dialog) this.secondary).dismiss();
                return;
            case 1:
                commonPicAdapter commonpicadapter = (commonPicAdapter) this.primary;
                MediaItem mediaItem = (MediaItem) this.secondary;
                // Toggles membership and sets the icon to match the new state: removed shows
                // unselect, added shows select.
                if (commonpicadapter.selected.contains(mediaItem)) {
                    commonpicadapter.selected.remove(mediaItem);
                    ((commonPicAdapter.CustomerViewHolder) this.holder).selectView.setImageResource(R.drawable.storage_pic_unselect);
                } else {
                    commonpicadapter.selected.add(mediaItem);
                    ((commonPicAdapter.CustomerViewHolder) this.holder).selectView.setImageResource(R.drawable.storage_pic_select);
                }
                ArrayList list = commonpicadapter.data;
                // containsAll is true when every item in data is selected, and also when data is
                // empty.
                if (commonpicadapter.selected.containsAll(list)) {
                    ((CommonOneFragment) commonpicadapter.getMListen()).updateSelectionState(commonpicadapter.selected.size(), commonpicadapter.formatTotalSize(commonpicadapter.selected), true);
                    return;
                } else {
                    ((CommonOneFragment) commonpicadapter.getMListen()).updateSelectionState(commonpicadapter.selected.size(), commonpicadapter.formatTotalSize(commonpicadapter.selected), false);
                    return;
                }
            default:
                StorageCommonAdapter storageCommonAdapter = (StorageCommonAdapter) this.primary;
                CacheEntry cacheEntry = (CacheEntry) this.secondary;
                if (storageCommonAdapter.selectedItems.contains(cacheEntry)) {
                    storageCommonAdapter.selectedItems.remove(cacheEntry);
                    ((CommonStorageViewHolder) this.holder).select.setImageResource(R.drawable.storage_pic_unselect);
                } else {
                    storageCommonAdapter.selectedItems.add(cacheEntry);
                    ((CommonStorageViewHolder) this.holder).select.setImageResource(R.drawable.storage_pic_select);
                }
                // Same all-selected test on the storage adapter; with a null listener the
                // selection and icon still change, but no footer is updated.
                if (storageCommonAdapter.selectedItems.containsAll(storageCommonAdapter.data)) {
                    StorageCallback storageCallback = storageCommonAdapter.listener;
                    if (storageCallback != null) {
                        ((StorageCommonActivity) storageCallback).updateFooter(storageCommonAdapter.selectedItems.size(), storageCommonAdapter.formatTotalSize(storageCommonAdapter.selectedItems), true);
                        return;
                    }
                    return;
                }
                StorageCallback storageCallback2 = storageCommonAdapter.listener;
                if (storageCallback2 != null) {
                    ((StorageCommonActivity) storageCallback2).updateFooter(storageCommonAdapter.selectedItems.size(), storageCommonAdapter.formatTotalSize(storageCommonAdapter.selectedItems), false);
                    return;
                }
                return;
        }
    }

    /**
     * Create-dialog constructor: fixes code 0 and stores each argument in the slot the code-0
     * branch casts it from.
     */
    public MultiActionClickListener(FolderActivity folderActivity, EditText editText, Dialog dialog) {
        this.action = 0;
        this.holder = folderActivity;
        this.primary = editText;
        this.secondary = dialog;
    }
}
