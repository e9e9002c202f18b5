/*
 * Rejects fixed folder names in modes 0 to 2, while any other mode accepts only names that fully
 * match a regex.
 */
package app.scan;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class NameFilter implements FilenameFilter {
    public final int mode;
    /**
     * Only the default branch reads this, casting it to Pattern.
     */
    public final Object pattern;

    public NameFilter(int mode, Object pattern) {
        this.mode = mode;
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (mode) {
            case 0:
                return (str.equals("tencent") || str.equals("Android")) ? false : true;
            case 1:
                return (str.equals("data") || str.equals("obb")) ? false : true;
            case 2:
                return (str.equals("MicroMsg") || str.equals("tassistant") || str.equals("MobileQQ") || str.equals("QQmail")) ? false : true;
            default:
                // matches() needs the whole name to fit, so a.* accepts abc but not xabc.
                return ((Pattern) pattern).matcher(str).matches();
        }
    }
}
