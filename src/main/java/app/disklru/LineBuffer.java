package app.disklru;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects a line that spans several reads of a LineReader; toString decodes it without a
 * trailing '\r'.
 */
final class LineBuffer extends ByteArrayOutputStream {
    private final LineReader reader;

    LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
