package app.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads CR/LF or LF terminated lines from a stream through an 8 KiB buffer; only the charset equal
 * to US-ASCII is accepted.
 */
public class LineReader implements Closeable {

    public final InputStream stream;

    public final Charset charset;

    public byte[] buffer;

    public int pos;

    public int end;

    public LineReader(InputStream stream, Charset charset) {
        //if charset is null, throw null pointer
        if (charset == null) throw new NullPointerException();
        //only the supported charset is accepted
        if (!charset.equals(StandardCharsets.US_ASCII)) throw new IllegalArgumentException("Unsupported encoding");
        //just stream instance for the inputStream
        this.stream = stream;
        //charset instance for the charset
        this.charset = charset;
        //buffer want to be a new byte array
        buffer = new byte[8 * 1024];
    }

    /**
     * Replaces the whole buffer; bytes between pos and end that were not consumed are lost, so
     * callers copy them out first.
     */
    public final void fill() throws IOException {
        int read = stream.read(buffer, 0, buffer.length);
        // End of stream is signalled by EOFException, never by a null line.
        if (read == -1) throw new EOFException();
        pos = 0;
        end = read;
    }

    /**
     * Reads the next line of text data from the text buffer and returns it.
     * @return String the text buffer of data from  the stream.
     * @throws IOException if the reader is closed or the stream ends before any data
     */
    public String readLine() throws IOException {
        // Locks on the stream so that close cannot null the buffer in the middle of a read.
        synchronized (stream) {
            if (buffer == null) throw new IOException("LineReader is closed");
            //refill when the buffered data is used up
            if (pos >= end) fill();
            // Fast path: the whole line lies inside the current buffer.
            int lineEnd = pos;
            while (lineEnd != end) {
                if (buffer[lineEnd] == '\n') {
                    // Drops a trailing '\r' only when it lies inside this line; for "ab\r\n" at
                    // pos 0 the '\n' is at 3, so lineLength is 2 and "ab" is returned.
                    int lineLength = ((lineEnd != pos) && (buffer[lineEnd - 1] == '\r')) ? (lineEnd - 1) : lineEnd;
                    String res = new String(buffer, pos, lineLength - pos, charset.name());
                    // Skips past the '\n' so the next call starts on the following line.
                    pos = lineEnd + 1;
                    return res;
                }
                lineEnd++;
            }
            // Slow path: the line spans buffers and is gathered in a growable stream; toString
            // strips one trailing '\r'.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80 /* extra room for the rest of the line */) {
                @Override
                public String toString() {
                    int length = ((count > 0) && (buf[count - 1] == '\r')) ? (count - 1) : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // Marks the buffer empty before refilling, so a failing fill leaves no stale data
                // behind.
                end = -1; // Invalidate
                // If the stream ends before a '\n', EOFException is thrown and the partial line is
                // discarded.
                fill();
                lineEnd = pos;
                while (lineEnd != end) {
                    if (buffer[lineEnd] == '\n') {
                        // Check the '\r' after the copy, since a "\r\n" split across two buffers
                        // leaves the '\r' already in out.
                        if (lineEnd != pos) out.write(buffer, pos, lineEnd - pos);
                        pos = lineEnd + 1;
                        return out.toString();
                    }
                    lineEnd++;
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // Closing twice is harmless; only the first call closes the stream.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
