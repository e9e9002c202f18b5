package handlers;

import android.text.TextUtils;
import android.widget.SearchView;

import alterel.ui.clean.CleanActivity;
import alterel.ui.folder.FolderActivity;

import app.junk.ui.UiActionTask;

/**
 * Search by name in CleanActivity (0) or FolderActivity (1): an empty query shows the full list,
 * any other query filters it on a worker thread.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object activity;
    public final int mode;

    public SearchQueryListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        if (mode == 0) {
            CleanActivity clean = (CleanActivity) activity;
            clean.selectedPaths.clear();
            if (TextUtils.isEmpty(query)) {
                clean.adapter.setItems(clean.currentList);
            } else {
                new Thread(new UiActionTask(3, clean, query.toLowerCase())).start();
            }
        } else {
            FolderActivity folder = (FolderActivity) activity;
            folder.selectedList.clear();
            if (TextUtils.isEmpty(query)) {
                folder.adapter.setItems(folder.fileList);
            } else {
                new Thread(new UiActionTask(7, folder, query.toLowerCase())).start();
            }
        }
        return true;
    }
}
