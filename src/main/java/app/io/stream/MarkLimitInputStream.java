/*
 * Wraps a PooledStream so that after mark(n) at most n bytes can be read or skipped until reset.
 * limit holds the bytes still allowed, and Integer.MIN_VALUE means no mark is active. Each read or
 * skip first passes its request through clampToLimit, then subtracts what was consumed via
 * updateLimit; reset brings back the unlimited state.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitInputStream extends FilterInputStream {
  public int limit = Integer.MIN_VALUE;

  public MarkLimitInputStream(PooledStream other) {
    super(other);
  }

  @Override
  public int available() throws IOException {
    int available;
    if (limit == Integer.MIN_VALUE) {
      available = super.available();
    } else {
      // While a mark is active, never reports more than the bytes still allowed under it.
      available = Math.min(limit, super.available());
    }
    return available;
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    limit = readlimit;
  }

    @Override
  public int read() throws IOException {
    long readLimit = clampToLimit(1);
    if (readLimit == -1) {
      return -1;
    } else {
      int read = super.read();
      updateLimit(1);
      return read;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    limit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long clampedCount = clampToLimit(byteCount);
    if (clampedCount == -1) {
      return 0;
    } else {
      long current = super.skip(clampedCount);
      updateLimit(current);
      return current;
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int count) throws IOException {
    long readLimit = clampToLimit(count);
    if (readLimit == -1) {
      return -1;
    } else {
      // The cast is safe because clampToLimit never returns more than count.
      int current = super.read(buffer, offset, (int) readLimit);
      updateLimit(current);
      return current;
    }
  }

  public void updateLimit(long current) {
    // Nothing is subtracted without a mark or when the call reported end of stream (-1).
    if (limit != Integer.MIN_VALUE && current != -1) {
      limit -= current;
    }
  }

  /**
   * Example: with limit 5, a request for 8 becomes 5. With limit 0 it returns -1, which reads turn
   * into end of stream and skip turns into 0.
   */
  public long clampToLimit(long byteCount) {
    long readLimit = byteCount;
    if (limit != Integer.MIN_VALUE) {
      if (limit == 0) {
        readLimit = -1;
      } else if (byteCount > limit) {
        readLimit = limit;
      }
    }
    return readLimit;
  }

}
