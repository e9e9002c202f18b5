/*
 * A per-item click listener for the picture grid, bound to one path and view holder. Action 0
 * handles a tap on the thumbnail: when a PicSelectListener is set and the activity title differs
 * from the storage_pic string, SimplePlayer starts with the path as an extra. Any other action
 * toggles the path in the adapter's selectedPaths and swaps the select icon. It then reports the
 * count, total size, and whether the whole current folder is selected to updateDeleteButton.
 */
package app.storage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.model.NamedEntry;
import app.upgrade.util.UpgradeUtils;

import alterel.ui.storageclear.StoragePicActivity;
import alterel.ui.storageclear.StoragePicAdapter;
import alterel.ui.video.SimplePlayer;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;

public final class StoragePicItemClickListener implements View.OnClickListener {
    public final int action;
    public final StoragePicAdapter adapter;
    public final String path;
    /**
     * Supplies the thumbnail and select marker of the cell this listener is bound to.
     */
    public final StoragePicViewHolder holder;

    public StoragePicItemClickListener(StoragePicAdapter storagePicAdapter, String str, StoragePicViewHolder storagePicViewHolder, int i) {
        this.action = i;
        this.adapter = storagePicAdapter;
        this.path = str;
        this.holder = storagePicViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String str = this.path;
        StoragePicViewHolder storagePicViewHolder = this.holder;
        StoragePicAdapter storagePicAdapter = this.adapter;
        switch (i) {
            case 0:
                PicSelectListener picSelectListener = storagePicAdapter.mListen;
                if (picSelectListener != null) {
                    ImageView imageView = storagePicViewHolder.icon;
                    StoragePicActivity storagePicActivity = (StoragePicActivity) picSelectListener;
                    UpgradeUtils.checkNotNullParameter(str, "path");
                    UpgradeUtils.checkNotNullParameter(imageView, "view");
                    String str2 = storagePicActivity.title;
                    // Only non-picture entries (videos) open in the player
                    if (!str2.equals(storagePicActivity.getString(R.string.storage_pic))) {
                        Intent intent = new Intent(storagePicActivity, SimplePlayer.class);
                        // The player reads the file location from the "path" extra.
                        intent.putExtra("path", str);
                        storagePicActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                // For example, a path already in selectedPaths is removed and shows the unselect
                // icon, while an absent path is added and shows the select icon.
                boolean contains = storagePicAdapter.selectedPaths.contains(str);
                ArrayList arrayList = storagePicAdapter.selectedPaths;
                if (contains) {
                    arrayList.remove(str);
                    storagePicViewHolder.select.setImageResource(R.drawable.storage_pic_unselect);
                } else {
                    arrayList.add(str);
                    storagePicViewHolder.select.setImageResource(R.drawable.storage_pic_select);
                }
                // The current folder's children decide the flag: in a folder of 3, selecting the
                // third path makes it true, and deselecting any one makes it false.
                List list = storagePicAdapter.mData;
                ArrayList arrayList2 = null;
                if (list != null) {
                    NamedEntry namedEntry = (NamedEntry) list.get(storagePicAdapter.folderPosition);
                    if (namedEntry != null) {
                        arrayList2 = namedEntry.children;
                    }
                }
                // Only this flag differs between the two updateDeleteButton calls; the count and
                // size come from the same list.
                if (arrayList.containsAll(arrayList2)) {
                    PicSelectListener picSelectListener2 = storagePicAdapter.mListen;
                    if (picSelectListener2 != null) {
                        ((StoragePicActivity) picSelectListener2).updateDeleteButton(arrayList.size(), storagePicAdapter.computeTotalSize(arrayList), true);
                        return;
                    }
                    return;
                }
                PicSelectListener picSelectListener3 = storagePicAdapter.mListen;
                if (picSelectListener3 != null) {
                    ((StoragePicActivity) picSelectListener3).updateDeleteButton(arrayList.size(), storagePicAdapter.computeTotalSize(arrayList), false);
                    return;
                }
                return;
        }
    }
}
