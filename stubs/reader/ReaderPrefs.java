// Stands in for the TXT reader library's TxtConfig (library not served by any registry): the
// reader settings, kept in the SharedPreferences file "TxtConfig" (TxtPageTask reads them back).
package reader;

import android.content.Context;
import android.graphics.Color;

public final class ReaderPrefs {
    public static final int DEFAULT_SELECTED_TEXT_COLOR = Color.parseColor("#44f6950b");
    public static final int DEFAULT_SLIDER_COLOR = Color.parseColor("#1f4cf5");
    public static final int MIN_TEXT_SIZE = 50;
    public static final int MAX_TEXT_SIZE = 150;

    public int textSize = 50;
    public int textColor = Color.BLACK;
    public int secondaryTextColor = Color.BLACK;
    public int selectedTextColor = DEFAULT_SELECTED_TEXT_COLOR;
    public int sliderColor = DEFAULT_SLIDER_COLOR;
    public int backgroundColor = Color.WHITE;
    public int pageSwitchMode = 1;
    public int pageSwitchDuration = 400;
    public boolean bold;
    public boolean verticalMode;
    public boolean showSpecialChar = true;
    public boolean showNote = true;
    public boolean canPressSelect = true;

    /** Saves whether pages are laid out vertically (key "PAGE_VERTICAL_MODE "). */
    public static void save(Context context, Boolean vertical) {
        context.getSharedPreferences("TxtConfig", 0).edit().putBoolean("PAGE_VERTICAL_MODE ", vertical).apply();
    }

    public static void saveBold(Context context, boolean bold) {
        context.getSharedPreferences("TxtConfig", 0).edit().putBoolean("BOLD ", bold).apply();
    }

    public static void savePageSwitchMode(Context context, int mode) {
        context.getSharedPreferences("TxtConfig", 0).edit().putInt("PAGE_SWITCH_SYPE_MODE ", mode).apply();
    }

    public static void saveTextSize(Context context, int size) {
        context.getSharedPreferences("TxtConfig", 0).edit().putInt("TEXT_SIZE ", size).apply();
    }
}
