/*
 * Holds one shared ActLifeCycleMonitor, created when this class loads.
 */
package app.lifecycle;

public abstract class ActLifeCycleMonitorHolder {
    public static final ActLifeCycleMonitor monitor = new ActLifeCycleMonitor();
}
