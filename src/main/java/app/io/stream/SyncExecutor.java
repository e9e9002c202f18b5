/*
 * Runs each task at once on the calling thread before returning.
 */
package app.io.stream;

import java.util.concurrent.Executor;

public final class SyncExecutor implements Executor {

	@Override
	public void execute(Runnable command) {
		command.run();
	}

}
