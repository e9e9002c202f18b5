/*
 * Handles button clicks on the folder screen, choosing the behavior from an action code fixed at
 * construction and reading or changing FolderActivity's fields directly. The codes open search,
 * ask to delete, rename the checked items, show a create dialog, toggle copy or cut of the checked
 * items, paste, go up one level, or finish the activity. The copy and cut toggles share
 * copyToButton, and each one clears the other's list, so at most one clipboard mode holds items at
 * a time. Paste then reads whichever list is non-empty.
 */
package folder.actions;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import filetype.FolderCheckedListener;

import alterel.base.App;
import alterel.task.TaskRunnable;
import alterel.ui.folder.FolderActivity;

import com.welsalor.alteRel.R;

public final class FolderActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 7 falls to the default and closes the
     * activity.
     */
    public final int action;
    public final FolderActivity folderActivity;

    public FolderActionListener(FolderActivity folderActivity, int i) {
        this.action = i;
        this.folderActivity = folderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderActivity folderActivity = this.folderActivity;
        switch (this.action) {
            case 0:
                // Makes the search field focusable and focuses it before toggling the soft
                // keyboard, so typing goes straight into the search box.
                folderActivity.searchLayout.setVisibility(View.VISIBLE);
                folderActivity.searchView.setFocusable(true);
                folderActivity.searchView.setFocusableInTouchMode(true);
                folderActivity.searchView.requestFocus();
                ((InputMethodManager) folderActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                return;
            case 1:
                folderActivity.adapter.showDeleteConfirm();
                return;
            case 2:
                // Passes a copy of checkedItems, so clearing the adapter's selection (as
                // FolderActionTask does on refresh) leaves the rename sequence intact; index 0
                // starts with the first item and RenameClickListener moves on one item per
                // confirm.
                FolderActivity.showRenameDialog(folderActivity, new ArrayList(folderActivity.adapter.checkedItems), 0);
                return;
            case 3:
                int i = FolderActivity.DEFAULT_MODE;
                folderActivity.getClass();
                Dialog dialog = new Dialog(folderActivity, R.style.CenterDialog);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                View inflate = LayoutInflater.from(App.appContext).inflate(R.layout.create_file, (ViewGroup) null);
                View view2 = (TextView) inflate.findViewById(R.id.confirm_btn);
                View view3 = (TextView) inflate.findViewById(R.id.cancle_btn);
                EditText editText = (EditText) inflate.findViewById(R.id.edit);
                RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
                // Resets to file mode each time the dialog opens; the radio group listener may
                // switch it, and MultiActionClickListener reads it on confirm to choose between
                // mkdirs and createNewFile.
                folderActivity.createFolder = false;
                radioGroup.setOnCheckedChangeListener(new FolderCheckedListener(1, folderActivity));
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(inflate);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setOnDismissListener(new EmptyDismissListener(2));
                // Confirm goes to MultiActionClickListener code 0 with the name field and this
                // dialog; cancel only dismisses.
                view2.setOnClickListener(new MultiActionClickListener(folderActivity, editText, dialog));
                view3.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            case 4:
                // Entering copy mode empties the cut list first, so the size check that follows
                // always takes the else branch and resets the cut label.
                folderActivity.cutList.clear();
                if (folderActivity.cutList.size() > 0) {
                    folderActivity.copyToButton.setVisibility(View.VISIBLE);
                    folderActivity.cutText.setText("取消剪切");
                } else {
                    folderActivity.cutText.setText("剪切");
                }
                // The label text decides the direction. If it shows the plain copy text, the
                // checked items become copyList; for example, 3 checked items give size 3, the
                // paste button shows and the label switches to the cancel text. Any other label
                // text cancels the copy.
                if (folderActivity.copyText.getText().equals("复制")) {
                    folderActivity.copyList.clear();
                    folderActivity.copyList.addAll(folderActivity.adapter.checkedItems);
                    if (folderActivity.copyList.size() > 0) {
                        folderActivity.copyToButton.setVisibility(View.VISIBLE);
                        folderActivity.copyText.setText("取消复制");
                        return;
                    } else {
                        folderActivity.copyText.setText("复制");
                        return;
                    }
                }
                // Cancel path: hides the paste button and empties copyList, so the label returns
                // to the plain copy text.
                folderActivity.copyToButton.setVisibility(View.GONE);
                folderActivity.copyList.clear();
                if (folderActivity.copyList.size() > 0) {
                    folderActivity.copyToButton.setVisibility(View.VISIBLE);
                    folderActivity.copyText.setText("取消复制");
                    return;
                } else {
                    folderActivity.copyText.setText("复制");
                    return;
                }
            // Mirrors case 4 with the roles of copyList and cutList and of their labels swapped.
            case 5:
                folderActivity.copyList.clear();
                if (folderActivity.copyList.size() > 0) {
                    folderActivity.copyToButton.setVisibility(View.VISIBLE);
                    folderActivity.copyText.setText("取消复制");
                } else {
                    folderActivity.copyText.setText("复制");
                }
                if (folderActivity.cutText.getText().equals("剪切")) {
                    folderActivity.cutList.clear();
                    folderActivity.cutList.addAll(folderActivity.adapter.checkedItems);
                    if (folderActivity.cutList.size() > 0) {
                        folderActivity.copyToButton.setVisibility(View.VISIBLE);
                        folderActivity.cutText.setText("取消剪切");
                        return;
                    } else {
                        folderActivity.cutText.setText("剪切");
                        return;
                    }
                }
                folderActivity.copyToButton.setVisibility(View.GONE);
                folderActivity.cutList.clear();
                if (folderActivity.cutList.size() > 0) {
                    folderActivity.copyToButton.setVisibility(View.VISIBLE);
                    folderActivity.cutText.setText("取消剪切");
                    return;
                } else {
                    folderActivity.cutText.setText("剪切");
                    return;
                }
            case 6:
                // Copy is checked first, so if both lists held items paste would run in copy mode
                // (true). With both lists empty the click does nothing.
                if (folderActivity.copyList.size() > 0) {
                    FolderActivity.showPasteDialog(folderActivity, true);
                    return;
                } else {
                    if (folderActivity.cutList.size() > 0) {
                        FolderActivity.showPasteDialog(folderActivity, false);
                        return;
                    }
                    return;
                }
            case 7:
                // With no path, or already at the root, there is no parent to move to and the
                // click is ignored. Otherwise a TaskRunnable with code 15 runs on a new thread.
                if (TextUtils.isEmpty(folderActivity.currentPath) || folderActivity.currentPath.equals(folderActivity.rootPath)) {
                    return;
                }
                new Thread(new TaskRunnable(15, this)).start();
                return;
            default:
                folderActivity.finish();
                return;
        }
    }
}
