/*
 * Binds a list of MediaItem entries to rows of a RecyclerView shown in a dialog. Each row shows
 * the item's album as its title and its title as the content text, plus a formatted time and an
 * icon chosen by the item's type code. The owner assigns items directly and then calls
 * notifyDataSetChanged. getItemCount reports zero while the list is null or empty.
 */
package alterel.ui.folder;

import app.common.MediaItem;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import app.garlaria.data.GarlaRiaUtils;

import image.ImageLoader;

import com.welsalor.alteRel.R;

import folder.actions.StorageItemHolder;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Raw list of MediaItem objects; it is assigned from outside and stays null until then.
     */
    public List items;

    public DialogAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = GarlaRiaUtils.inflate(parent, R.layout.dialog_item, parent, false);
        return new StorageItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StorageItemHolder storageItemHolder = (StorageItemHolder) holder;
        // A position past the end of the list leaves the recycled row as it was.
        if (position < items.size()) {
            MediaItem item = (MediaItem) items.get(position);
            storageItemHolder.titleView.setText(item.album);
            storageItemHolder.contentView.setText(item.title);
            // item.title holds the file path, so the extension checks and path-based image loading
            // below use it.
            String path = item.title;
            Drawable icon = item.icon;
            long dateAdded = item.dateAdded;
            // A dateAdded of -1 means the item has no added date; otherwise the value is in
            // seconds and is scaled to milliseconds, so 1500 becomes 1500000. dateModified is used
            // unchanged because loadFolder fills it from File.lastModified, which is already in
            // milliseconds.
            if (dateAdded != -1) {
                storageItemHolder.timeView.setText(UpgradeUtils.formatDateTime(dateAdded * 1000));
            } else {
                storageItemHolder.timeView.setText(UpgradeUtils.formatDateTime(item.dateModified));
            }

            ImageView 图标 = storageItemHolder.iconView;
            //图标
            switch (item.type) {
                // Types 1 and 2 (images and videos, as loadFolder assigns them) load a thumbnail
                // from the content Uri when there is one, otherwise from the file path.
                case 1: {
                    Uri uri = item.uri;
                    if (uri != null) {
                        ImageLoader.loadUri(activity, uri, 图标);

                    } else {
                        ImageLoader.loadPath(activity, path, 图标);
                    }
                }
                break;
                case 2: {
                    Uri uri = item.uri;
                    if (uri != null) {
                        ImageLoader.loadUri(activity, uri, 图标);

                    } else {
                        ImageLoader.loadPath(activity, path, 图标);
                    }
                }
                break;
                case 3:
                    // Type 3 shows the APK's own icon when one was extracted, and falls back to
                    // the generic APK drawable when the icon is null or setting it throws.
                    try {
                        if (icon == null) {
                            图标.setImageResource(R.drawable.file_apk);
                        } else {
                            图标.setImageDrawable(icon);
                        }
                    } catch (Exception e) {
                        图标.setImageResource(R.drawable.file_apk);
                    }
                    break;
                case 4:
                    图标.setImageResource(R.drawable.file_audio);
                    break;
                case 5:
                    // Checks run in order, and lastIndexOf finds an extension anywhere in the
                    // path, not just at its end.
                    if (path.lastIndexOf(".txt") != -1) {
                        图标.setImageResource(R.drawable.file_txt);
                    } else if (path.lastIndexOf(".word") != -1) {
                        图标.setImageResource(R.drawable.file_word);
                    } else if (path.lastIndexOf(".js") != -1) {
                        图标.setImageResource(R.drawable.file_js);
                    } else if (path.lastIndexOf(".pdf") != -1) {
                        图标.setImageResource(R.drawable.file_pdf);
                    } else if (path.lastIndexOf(".json") != -1) {
                        图标.setImageResource(R.drawable.file_json);
                    }
                    break;
                case 6:
                    图标.setImageResource(R.drawable.file_zip);
                    break;
                case 7:
                    // Type 7 covers temp and log files; .temp and .tmp share one icon.
                    if (path.lastIndexOf(".temp") != -1 || path.lastIndexOf(".tmp") != -1) {
                        图标.setImageResource(R.drawable.file_temp);
                    } else if (path.lastIndexOf(".log") != -1) {
                        图标.setImageResource(R.drawable.file_log);
                    }
                    break;
                // Type 9 marks a folder; any other code, such as 8, gets the generic file icon.
                case 9:
                    图标.setImageResource(R.drawable.myfolder);
                    break;
                default:
                    图标.setImageResource(R.drawable.file_none);
                    break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return UpgradeUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

}
