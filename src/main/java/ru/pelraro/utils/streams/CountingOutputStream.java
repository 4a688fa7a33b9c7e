package ru.pelraro.utils.streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that counts the bytes written through it.
 */
public class CountingOutputStream extends FilterOutputStream {

    private long mBytesWritten;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        mBytesWritten++;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
        mBytesWritten += count;
    }

    public long getBytesWritten() {
        return mBytesWritten;
    }
}
