package app.upgrade2;

import android.content.Context;
import android.content.SharedPreferences;

import app.upgrade.util.UpgradeUtils;

/**
 * The no-disturb window of the upgrade check: once a window has started (its start time is
 * stored), checks within periodMillis of that start are skipped.
 */
public final class NoDisturbHelper {
    public static final TimeStampStore startTimeStampStore = new TimeStampStore("no_disturb_start_time");

    /** The window length; 0 or less turns the window off. */
    public static final class Config {
        public long periodMillis;
    }

    /** A time stamp kept in the upgrade preferences; null means none. */
    public static final class TimeStampStore {
        public final String key;

        public TimeStampStore(String key) {
            this.key = key;
        }

        private SharedPreferences prefs() {
            return UpgradeUtils.appContext.getSharedPreferences("upgrade_sp", Context.MODE_PRIVATE);
        }

        public Long getValue() {
            SharedPreferences prefs = prefs();
            return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
        }

        public void setValue(Long value) {
            if (value == null) {
                prefs().edit().remove(key).apply();
            } else {
                prefs().edit().putLong(key, value).apply();
            }
        }
    }

    public static boolean isInNoDisturbPeriod(Config config) {
        if (config == null || config.periodMillis <= 0) {
            return false;
        }
        Long start = startTimeStampStore.getValue();
        if (start == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        return elapsed >= 0 && elapsed < config.periodMillis;
    }
}
