package filetype;

import android.content.Intent;
import android.view.View;

import alterel.ui.clean.CleanActivity;
import alterel.ui.clean.CleanParentActivity;
import alterel.ui.cleanfragment.CleanFragmentAdapter;

/** Opens a category: pictures (1) and videos (2) as folder groups, every other type as a file list. */
public final class FileTypeClickListener implements View.OnClickListener {
    public final CleanFragmentAdapter adapter;
    public final FileTypeItem item;

    public FileTypeClickListener(CleanFragmentAdapter adapter, FileTypeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Class<?> screen = item.type == 1 || item.type == 2 ? CleanParentActivity.class : CleanActivity.class;
        Intent intent = new Intent(adapter.activity, screen);
        intent.putExtra("title", item.label);
        intent.putExtra("type", item.type);
        adapter.activity.startActivity(intent);
    }
}
