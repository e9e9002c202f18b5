package filetype;

import android.content.Context;
import android.widget.RadioGroup;

import alterel.base.App;
import alterel.ui.folder.FolderActivity;

import com.welsalor.alteRel.R;

/** Mode 0: the faster/deeper scan choice of the settings popup; mode 1: a new folder in the browser. */
public final class FolderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public FolderCheckedListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mode == 0) {
            App.appContext.getSharedPreferences("sp_settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("scan_faster", checkedId == R.id.scan_faster).apply();
        } else {
            ((FolderActivity) target).createFolder = checkedId == R.id.radio_folder;
        }
    }
}
