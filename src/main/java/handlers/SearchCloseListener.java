package handlers;

import android.view.View;
import android.widget.SearchView;

import alterel.ui.clean.CleanActivity;
import alterel.ui.folder.FolderActivity;

/** Closing the search of CleanActivity (0) or FolderActivity (1): hide it and show the full list. */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final Object activity;
    public final int mode;

    public SearchCloseListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onClose() {
        if (mode == 0) {
            CleanActivity clean = (CleanActivity) activity;
            clean.searchLayout.setVisibility(View.GONE);
            clean.adapter.setItems(clean.currentList);
        } else {
            FolderActivity folder = (FolderActivity) activity;
            folder.searchLayout.setVisibility(View.GONE);
            folder.adapter.setItems(folder.fileList);
        }
        return false;
    }
}
