package ru.pelraro.utils.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that counts the bytes read through it.
 */
public abstract class TrafficInputStream extends FilterInputStream {

    private long mBytesRead;

    protected TrafficInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            mBytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int read = super.read(buffer, offset, count);
        if (read > 0) {
            mBytesRead += read;
        }
        return read;
    }

    public long getBytesRead() {
        return mBytesRead;
    }
}
