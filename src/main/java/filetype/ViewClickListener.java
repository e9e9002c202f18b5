package filetype;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import alterel.ui.cleanfragment.CleanFragment;
import alterel.ui.folder.FolderActivity;
import alterel.ui.newjunkclean.NewMireRia;

import app.common.PermissionUtils;
import app.scan.Defaults;

import scan.ScanHolder;

/** Buttons of the clean tab: 0 folder browser, 1 rescan, 2 junk list, 3 settings popup. */
public final class ViewClickListener implements View.OnClickListener {
    public final CleanFragment fragment;
    public final int mode;

    public ViewClickListener(CleanFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), FolderActivity.class));
                break;
            case 1:
                if (!PermissionUtils.checkStoragePermission(fragment.getActivity(), 2)) {
                    return;
                }
                if (ScanHolder.state.storageScanning || ScanHolder.state.dataScanning) {
                    Toast.makeText(fragment.getActivity(), "正在扫描中", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.scanAnimation.playAnimation();
                Defaults.instance.startScan();
                break;
            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), NewMireRia.class));
                break;
            default:
                fragment.filterPopup.showAsDropDown(fragment.settingsButton, 0, 0);
                break;
        }
    }
}
