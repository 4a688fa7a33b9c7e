package ru.pelraro.utils.streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * A gzip-encoded response body, unpacked; counts the bytes read from the wire (packed).
 */
public class GzipInputStream extends TrafficInputStream {

    private final GZIPInputStream mUnzipped;

    public GzipInputStream(InputStream in) throws IOException {
        super(in);
        mUnzipped = new GZIPInputStream(new CountedInput());
    }

    @Override
    public int read() throws IOException {
        return mUnzipped.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return mUnzipped.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        try {
            mUnzipped.close();
        } finally {
            super.close();
        }
    }

    private class CountedInput extends InputStream {
        @Override
        public int read() throws IOException {
            return GzipInputStream.super.read();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            return GzipInputStream.super.read(buffer, offset, count);
        }
    }
}
