/*
 * Exposes one GlobalSyncHelper, created when the class loads, shared by all callers.
 */
package app.upgrade2;

import sync.GlobalSyncHelper;

public abstract class SharedState {
    public static final GlobalSyncHelper helper = new GlobalSyncHelper();
}
