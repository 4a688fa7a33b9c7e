package streams;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

// Stands for Okio's buffered source (okio.RealBufferedSource, obfuscated name); delegates to the real Okio.buffer.
public final class BufferedInputSource implements Closeable {
    private final okio.BufferedSource source;

    public BufferedInputSource(okio.Source source) {
        this.source = okio.Okio.buffer(source);
    }

    /** Reads everything left and decodes it with the charset. */
    public String readString(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
