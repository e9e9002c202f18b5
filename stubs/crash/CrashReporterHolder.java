// Stand-in for the holder of Bugly's ANR reporter, reached only from app.junk.ui.UiActionTask
// case 28; the reporter is never set.
package crash;

public final class CrashReporterHolder {
    public Object reporter;
}
