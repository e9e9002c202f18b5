package sync;

/**
 * Process-wide lock object shared by the upgrade flow (SharedState.helper).
 */
public final class GlobalSyncHelper {
}
