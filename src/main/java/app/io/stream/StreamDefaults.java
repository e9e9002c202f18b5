/*
 * Holds two shared executors: a MainThreadExecutor built with 1, and a SyncExecutor.
 */
package app.io.stream;

import app.core.MainThreadExecutor;

public abstract class StreamDefaults {
	public static final MainThreadExecutor BUFFER_POOL = new MainThreadExecutor(1);
	public static final SyncExecutor DIRECT_EXECUTOR = new SyncExecutor();
}
