/*
 * On click, writes one error-level log line for each entry in the item's tags list, giving the
 * entry's formatted size and its title; the UI does not change.
 */
package app.mireria.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.common.ByteSize;
import app.common.MediaItem;

/**
 * 点击时把条目下各子项的大小和标题写入日志。
 */
public final class ItemLogClickListener implements View.OnClickListener {

    public final MediaItem item;

    public ItemLogClickListener(MediaItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        for (MediaItem t : (ArrayList<MediaItem>) item.tags) {
            Log.e("cc", ByteSize.formatSize(t.size) + "onClick: " + t.title);
        }
    }
}
