/*
 * Confirm handler of a rename dialog: renames the item at position to the typed name in the same
 * directory, toasts the result and reloads the folder. It then opens the dialog for the next item,
 * so a multi-item rename moves on one item per confirm.
 */
package folder.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.MediaItem;

import alterel.ui.folder.FolderActivity;

import java.io.File;
import java.util.List;

public final class RenameClickListener implements View.OnClickListener {
    public final FolderActivity folderActivity;
    public final List items;
    public final int position;
    public final EditText nameInput;
    public final Dialog dialog;

    public RenameClickListener(FolderActivity folderActivity, List list, int i, EditText editText, Dialog dialog) {
        this.folderActivity = folderActivity;
        this.items = list;
        this.position = i;
        this.nameInput = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String str = ((MediaItem) this.items.get(this.position)).title;
        String obj = this.nameInput.getText().toString();
        // title holds the full path, and the new file keeps its parent, so "/x/a.txt" with input
        // "b.txt" becomes "/x/b.txt". renameTo returns false on failure rather than throwing.
        String str2 = (new File(str).renameTo(new File(new File(str).getParent() + "/" + obj)) ? "重命名成功" : "重命名失败");
        FolderActivity folderActivity = this.folderActivity;
        Toast.makeText(folderActivity, str2, 0).show();
        FolderActivity.loadFolder(folderActivity, folderActivity.currentPath);
        this.dialog.dismiss();
        // After the last item, position + 1 equals items.size(), and that index is passed to
        // showRenameDialog as is.
        FolderActivity.showRenameDialog(folderActivity, this.items, this.position + 1);
    }
}
