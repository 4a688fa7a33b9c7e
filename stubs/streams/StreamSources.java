package streams;

import java.io.InputStream;

// Stands for Okio's okio.Okio source factory (obfuscated name); delegates to the real Okio.
public final class StreamSources {
    private StreamSources() {
    }

    /** okio.Okio.source(InputStream). */
    public static okio.Source fromInputStream(InputStream inputStream) {
        return okio.Okio.source(inputStream);
    }
}
