package app.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ThreadFactory;

/**
 * 线程池线程名称工厂
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String prefix;

    public final ArrayList<String> createdLog;

    public int threadCount = 0;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        createdLog = new ArrayList<>();
    }

    /**
     * Creates a thread named after the prefix and records its creation.
     *
     * @param r a runnable to be executed by new thread instance
     * @return constructed thread
     */
    @Override
    public Thread newThread(Runnable r) {
        // Only the name is set.
        Thread t = new Thread(r, prefix + "-Thread-" + (threadCount));
        createdLog.add(String.format("Created thread %d with name %s on%s\n", t.getId(), t.getName(),
                new Date()));
        // The count goes up after naming, so the first thread of a pool is named, for example,
        // DiskIoThreadExecutor-Thread-0.
        threadCount++;
        return t;
    }
}
