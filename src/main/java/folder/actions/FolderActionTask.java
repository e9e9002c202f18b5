/*
 * Loads a folder or refreshes the folder screen, depending on an action code. Code 0 loads the
 * root path and code 1 loads the parent of the current path. Any other value shows currentPath in
 * the title, gives fileList to the adapter and clears the checked selection, so old checks never
 * carry over to the new list.
 */
package folder.actions;

import alterel.ui.folder.FolderActivity;

import java.io.File;

public final class FolderActionTask implements Runnable {
    public final int action;
    public final FolderActivity folderActivity;

    public FolderActionTask(FolderActivity folderActivity, int i) {
        this.action = i;
        this.folderActivity = folderActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FolderActivity folderActivity = this.folderActivity;
        switch (this.action) {
            case 0:
                FolderActivity.loadFolder(folderActivity, folderActivity.rootPath);
                return;
            case 1:
                FolderActivity.loadFolder(folderActivity, new File(folderActivity.currentPath).getParent());
                return;
            default:
                folderActivity.topText.setText(folderActivity.currentPath);
                folderActivity.adapter.setItems(folderActivity.fileList);
                folderActivity.adapter.checkedItems.clear();
                return;
        }
    }
}
