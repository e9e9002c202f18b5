/*
 * Click handler whose mode decides what a tap means. In mode 0 it opens a storage category screen
 * from StorageClearAdapter, in mode 1 it sets the page-turn style of the HwTxtPlayActivity reader,
 * and any other mode does nothing. Mode 0 maps the tapped item's StorageType to a group, and each
 * group is gated by a scan-finished flag in CleanDataStore.state. When the flag is set, the item's
 * stored intent gets a title extra and is started from the adapter's context; when it is not, only
 * a toast appears.
 */
package app.storage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import alterel.ui.storageclear.StorageClearAdapter;

import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity;
import com.welsalor.alteRel.R;

import store.CleanDataStore;
import app.upgrade.util.UpgradeUtils;

import java.util.List;

import storage.StorageType;

/**
 * mode fixes the owner type: 0 StorageClearAdapter, 1 HwTxtPlayActivity. position is used as a
 * list index or a style number.
 */
public final class StorageItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int position;

    public StorageItemClickListener(Object owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StorageItem mDataItem;
        switch (this.mode) {
            case 0: {
                StorageType itemType;
                int index = position;
                List<StorageItem> list = ((StorageClearAdapter) owner).items;
                // A null list or a null item leaves itemType null, so group stays -1 and the tap
                // is ignored.
                if (list == null || (mDataItem = list.get(index)) == null) {
                    itemType = null;
                } else {
                    itemType = mDataItem.type;
                }
                int group = -1;
                if (itemType != null) {
                    // Maps the type ordinal to a group: 0→4, 1→5, 3→1, 4→3, 5→2, and any other
                    // ordinal, including 2, →0. Groups 0 and -1 match no branch below, so those
                    // taps do nothing. For example, ordinal 4 gives group 3, which waits on
                    // fileScanned.
                    switch (itemType.ordinal()) {
                        case 0:
                            group = 4;
                            break;
                        case 1:
                            group = 5;
                            break;
                        case 3:
                            group = 1;
                            break;
                        case 4:
                            group = 3;
                            break;
                        case 5:
                            group = 2;
                            break;
                        default:
                            group = 0;
                            break;
                    }
                }
                // Groups 1–3 wait on fileScanned, group 4 on picScanned and group 5
                // on videoScanned. Until the flag is set, a tap only shows the not-finished
                // toast.
                if (group == 1 || group == 2 || group == 3) {
                    if (CleanDataStore.state.fileScanned) {
                        if (((StorageClearAdapter) owner).items.size() >= position) {
                            StorageClearAdapter adapter = (StorageClearAdapter) owner;
                            // The item's intent and title must both be set; if either is missing,
                            // the lateinit error is raised instead of starting anything.
                            Intent inte = adapter.items.get(position).intent;
                            if (inte == null) {
                                UpgradeUtils.throwLateinitError("intent");
                                throw null;
                            }
                            String str = ((StorageClearAdapter) owner).items.get(position).title;
                            if (str == null) {
                                UpgradeUtils.throwLateinitError("title");
                                throw null;
                            }
                            // putExtra returns the same Intent, so the title extra is written into
                            // the item's stored intent itself and stays there for later taps.
                            Intent intent = inte.putExtra("title", str);
                            UpgradeUtils.requireNonNullValue(intent, "mData.get(position).inte…Data.get(position).title)");
                            adapter.context.startActivity(intent);

                        }
                    } else {

                        Toast.makeText(((StorageClearAdapter) owner).context, ((StorageClearAdapter) owner).context.getResources().getString(R.string.storage_data_not_finished), Toast.LENGTH_SHORT).show();
                    }
                } else if (group == 4) {
                    // Picture items take the same steps as above, gated on picScanned.
                    if (CleanDataStore.state.picScanned) {
                        if (((StorageClearAdapter) owner).items.size() >= position) {

                            StorageClearAdapter adapter = (StorageClearAdapter) owner;
                            Intent inte = adapter.items.get(position).intent;
                            if (inte == null) {
                                UpgradeUtils.throwLateinitError("intent");
                                throw null;
                            }
                            String str = ((StorageClearAdapter) owner).items.get(position).title;
                            if (str == null) {
                                UpgradeUtils.throwLateinitError("title");
                                throw null;
                            }
                            Intent intent = inte.putExtra("title", str);
                            UpgradeUtils.requireNonNullValue(intent, "mData.get(position).inte…Data.get(position).title)");
                            adapter.context.startActivity(intent);
                        }

                    } else {

                        Toast.makeText(((StorageClearAdapter) owner).context, ((StorageClearAdapter) owner).context.getResources().getString(R.string.storage_data_not_finished), Toast.LENGTH_SHORT).show();
                    }
                } else if (group == 5) {
                    // Video items take the same steps, gated on videoScanned.
                    if (CleanDataStore.state.videoScanned) {
                        if (((StorageClearAdapter) owner).items.size() >= position) {
                            StorageClearAdapter adapter = (StorageClearAdapter) owner;
                            Intent inte = adapter.items.get(position).intent;
                            if (inte == null) {
                                UpgradeUtils.throwLateinitError("intent");
                                throw null;
                            }
                            String str = ((StorageClearAdapter) owner).items.get(position).title;
                            if (str == null) {
                                UpgradeUtils.throwLateinitError("title");
                                throw null;
                            }
                            Intent intent = inte.putExtra("title", str);
                            UpgradeUtils.requireNonNullValue(intent, "mData.get(position).inte…Data.get(position).title)");
                            adapter.context.startActivity(intent);
                        }
                    } else {

                        Toast.makeText(((StorageClearAdapter) owner).context, ((StorageClearAdapter) owner).context.getResources().getString(R.string.storage_data_not_finished), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                // In this mode position carries a page-switch style number, not a list index.
                int textStyle = position;
                // Nothing changes unless the file exists. Styles 1 and 2 exclude each other and 3 is
                // tested separately, while onPageSwitchSettingUi receives the style for every value, including
                // unknown ones.
                if (((HwTxtPlayActivity) owner).fileExist) {
                    // Example: style 2 selects translate paging and then reports 2 to the settings
                    // UI; style 5 changes no paging mode but is still reported.
                    if (textStyle == 1) {
                        ((HwTxtPlayActivity) owner).txtReaderView.setPageSwitchByCover();
                    } else if (textStyle == 2) {
                        ((HwTxtPlayActivity) owner).txtReaderView.setPageSwitchByTranslate();
                    }
                    if (textStyle == 3) {
                        ((HwTxtPlayActivity) owner).txtReaderView.setPageSwitchByShear();
                    }
                    ((HwTxtPlayActivity) owner).onPageSwitchSettingUi(textStyle);
                    return;
                }
                return;
            }
            default: {
                // Left out: the date-picker year-grid click reached Material's package-private
                // YearGridAdapter/Month internals, which have no public counterpart.
                return;
            }
        }
    }
}
