/*
 * Reads '\n'-terminated lines from a file stream through an 8192-byte buffer, in which the bytes
 * from position up to limit are still unread. readLine returns a line that is found within the
 * buffer directly, and otherwise collects it across refills in an h_2. Every read and close locks
 * on the stream, and a null buffer means the reader is closed.
 */
package io.linereader;

import com.android.volley.toolbox.h_2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader
implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int position;
    public int limit;
    public final FileInputStream stream;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        this.stream = fileInputStream;
        if (charset == null) {
            // A null charset throws NullPointerException before the encoding check runs.
            throw null;
        }
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.charset = charset;
        int bufferSize = 8192;
        this.buffer = new byte[bufferSize];
    }

    @Override
    public final void close() throws IOException {
        FileInputStream fileInputStream = this.stream;
        synchronized (fileInputStream) {
            // The buffer is cleared before the stream closes, so a second close does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    // Reads the next '\n'-terminated line, refilling the buffer from the stream as needed.
    public final String readLine() throws IOException {
        FileInputStream fileInputStream = this.stream;
        synchronized (fileInputStream) {
            byte[] current = this.buffer;
            if (current == null) throw new IOException("LineReader is closed");
            // An empty buffer is refilled first, and end of stream at this point means there is no
            // further line, so EOFException is raised.
            if (this.position >= this.limit) {
                int read = this.stream.read(current, 0, current.length);
                if (read == -1) throw new EOFException();
                this.position = 0;
                this.limit = read;
            }
            for (int i = this.position; i != this.limit; ++i) {
                if (this.buffer[i] == 10) {
                    int start = this.position;
                    int end = i;
                    // A '\r' just before the '\n' is dropped. For bytes 'ab\r\n' at 0 to 3, i is
                    // 3, end is 2, the line is 'ab' and position becomes 4.
                    if (i != start && this.buffer[i - 1] == 13) {
                        end = i - 1;
                    }
                    String line = new String(this.buffer, start, end - start, this.charset.name());
                    this.position = i + 1;
                    return line;
                }
            }
            h_2 out = new h_2(this, this.limit - this.position + 80);
            while (true) {
                out.write(this.buffer, this.position, this.limit - this.position);
                // With limit at -1 during the read, a failed read leaves position >= limit, so the
                // next call refills instead of rereading old bytes.
                this.limit = -1;
                int read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read == -1) throw new EOFException();
                this.position = 0;
                this.limit = read;
                for (int i = 0; i != this.limit; ++i) {
                    if (this.buffer[i] != 10) continue;
                    int start = this.position;
                    if (i != start) {
                        out.write(this.buffer, start, i - start);
                    }
                    this.position = i + 1;
                    return out.toString();
                }
            }
        }
    }
}
