package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts bytes read and throws if the stream ends before expectedLength bytes.
 */
public final class ContentLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public ContentLengthInputStream(InputStream in, long contentLength) {
    super(in);
    this.expectedLength = contentLength;
  }

  @Override
  public synchronized int available() throws IOException {
    // Returns the larger of the remaining expected bytes and the inner stream's own count.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int value = super.read();
    // Maps one byte to a count of 1 and end of stream to -1.
    countBytesRead(value >= 0 ? 1 : -1);
    return value;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int value = super.read(buffer, byteOffset, byteCount);
    countBytesRead(value);
    return value;
  }

  /**
   * Verify that we've read as many bytes as expected. If not throws
   * {@link IOException}.
   *
   * @param read Number of bytes read from the stream, or -1 if end of stream.
   */
  public void countBytesRead(int read) throws IOException {
    // A count of 0 is normal; only -1 triggers the check. For example, expected 100, read 80, then
    // -1 throws.
    if (read >= 0) {
      bytesRead += read;
    } else {
      // Reading past expectedLength is allowed; only a short stream fails.
      if (expectedLength - bytesRead > 0) {
        throw new IOException("Failed to read all expected data"
            + ", expected: " + expectedLength
            + ", but read: " + bytesRead);
      }
    }
  }
}
