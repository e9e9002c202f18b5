/*
 * Forwards InputStream calls to the stream field. read and skip catch IOException, keep it in
 * exception and return -1 or 0 instead of throwing, so callers must check exception to tell a
 * failure from end of stream. mark, reset, markSupported, available and close pass straight
 * through and can still throw. release clears both fields and pushes the instance onto the shared
 * POOL; stream must be set again before reuse.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledStream extends InputStream {
    public IOException exception;
    public InputStream stream;

    /**
     * ArrayDeque is not thread-safe, so access is guarded by locking POOL itself, as release does.
     */
    public static final ArrayDeque<PooledStream> POOL = new ArrayDeque<>(0);

    @Override
    public int read() {
        int value;
        try {
            value = stream.read();
        } catch (IOException e) {
            this.exception = e;
            value = -1;
        }
        return value;
    }

    @Override public int read(byte[] buffer) {
        int count;
        try {
            count = stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            count = -1;
        }
        return count;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int count;
        try {
            count = stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            count = -1;
        }
        return count;
    }

    @Override
    public long skip(long byteCount) {
        long count;
        try {
            count = stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            count = 0L;
        }
        return count;
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    public void release() {
        // Clearing both references keeps a pooled instance from carrying the old stream or error
        // into its next use.
        exception = null;
        stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

}
