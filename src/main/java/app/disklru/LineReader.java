package app.disklru;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Util.LineReader
 */
public final class LineReader implements Closeable {

    public int pos;

    public int end;

    /* Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
      * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
      * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
      * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1. */
    public byte[] buffer;

    public final Charset charset;

    public final InputStream stream;

    /**
     * Reads a '\n' or '\r\n'-terminated line and decodes it with the charset. Returns the
     * line, not including the line terminator.
     *
     * @return the line without its terminator
     * @throws EOFException at end of input
     * @throws IOException for underlying {@code InputStream} errors or if this reader is
     *                     {@link #close() closed}.
     */
    public String readLine() throws IOException {
        // Reads and close take the stream's lock, so close cannot null the buffer in the middle of
        // a read.
        synchronized (this.stream) {
            // close() sets buffer to null. That null is the only closed marker.
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            if (this.pos >= this.end) {
                final int length = this.buffer.length;
                final int read = this.stream.read(this.buffer, 0, length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }

            // Look for a '\n' or '\r\n.
            for (int i = this.pos; i != this.end; ++i) {
                if (this.buffer[i] == '\n') {
                    // A '\r' before '\n' is dropped only when it lies inside the current line,
                    // never before pos.
                    final int lineEnd = (i != this.pos && this.buffer[i - 1] == '\r') ? (i - 1) : i;
                    // Decoded by charset name. The constructor admits only US-ASCII.
                    final String res = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            final LineBuffer out = new LineBuffer(this, this.end - this.pos + 80);

            while (true) {
                // Saves the unterminated bytes before the next read overwrites the buffer.
                out.write(this.buffer, this.pos, this.end - this.pos);
                // Mark unterminated line in case the read throws EOFException or IOException.
                this.end = -1;
                final int length = buffer.length;
                byte[] buf = buffer;
                int read = stream.read(buf, 0, length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                // Try to find a newline in the bytes just read.
                for (int i = this.pos; i != this.end; ++i) {
                    if (this.buffer[i] == '\n') {
                        final int newPos = i + 1;
                        // Skips an empty write when '\n' is the first byte read.
                        if (i > this.pos) {
                            out.write(this.buffer, this.pos, i - this.pos);
                        }
                        // pos moves past the '\n' so the next call starts on the following line.
                        this.pos = newPos;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * A null charset throws NullPointerException. Any charset other than US-ASCII is rejected. The
     * buffer holds 8192 bytes.
     */
    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(Util.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        stream = in;
        this.charset = charset;
        buffer = new byte[8192];
    }
}
