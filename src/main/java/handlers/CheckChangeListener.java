/*
 * Persists a settings switch: each check change writes the new state as a boolean into the private
 * "sp_settings" preferences, with the key chosen by mode: 0 gives "hide_pic_cache", 1 gives
 * "scan_when_start", and other modes write nothing.
 */
package handlers;

import android.content.Context;
import android.widget.CompoundButton;

import alterel.base.App;

/**
 * Modes 0 and 1 save switch states to "sp_settings".
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public int mode;

    public CheckChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (mode) {
            case 0: {
                // commit() writes synchronously on the thread that delivers the change, so the
                // value is stored before the handler returns; its success flag is ignored.
                App.context
                   .getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                   .edit()
                   .putBoolean("hide_pic_cache", isChecked)
                   .commit();
                break;
            }
            case 1: {
                App.context
                   .getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                   .edit()
                   .putBoolean("scan_when_start", isChecked)
                   .commit();
                break;
            }
            default:
                // The ChipGroup branch (mode 2) reached private ChipGroup members; it is left out.
                break;
        }
    }
}
