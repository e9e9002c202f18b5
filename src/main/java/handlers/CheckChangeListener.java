package handlers;

import android.widget.CompoundButton;

import alterel.base.App;

import com.google.android.material.chip.ChipGroup;

/**
 * Modes 0 and 1 save switch states to "sp_settings"; the ChipGroup constructor uses mode 2. Any
 * mode above 1 treats target as a ChipGroup.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public int mode;

    public CheckChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public CheckChangeListener(ChipGroup group) {
        this(2, group);
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (mode) {
            case 0: {
                // commit writes synchronously on the calling thread.
                App.context
                   .getSharedPreferences("sp_settings", 0)
                   .edit()
                   .putBoolean("hide_pic_cache", isChecked)
                   .commit();
                break;
            }
            case 1: {
                App.context
                   .getSharedPreferences("sp_settings", 0)
                   .edit()
                   .putBoolean("scan_when_start", isChecked)
                   .commit();
                break;
            }
            default: {
                ChipGroup group = (ChipGroup)target;
                // Nothing runs while group.j is true. Checking a chip calls group.c(oldId, false)
                // for another held id (not -1) when group.f is set, then passes the new id to
                // ChipGroup.b. Unchecking the held chip passes -1.
                if (!group.j) {
                    int id = v.getId();
                    if (isChecked) {
                        int oldId = group.i;
                        if (oldId != -1 && oldId != id && group.f) {
                            group.c(oldId, false);
                        }
                        ChipGroup.b(group, id);
                    } else if (group.i == id) {
                        ChipGroup.b(group, -1);
                    }
                }
                break;
            }
        }
    }
}
