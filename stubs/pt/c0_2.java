// Stand-in for the okhttp3 RequestBody made from a byte array (obfuscated name pt.c0_2):
// (bytes, contentType, byteCount, offset).
package pt;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class c0_2 extends RequestBody {

    public final byte[] bytes;

    public final MediaType type;

    public final int byteCount;

    public final int offset;

    public c0_2(byte[] bytes, MediaType type, int byteCount, int offset) {
        this.bytes = bytes;
        this.type = type;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return type;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, offset, byteCount);
    }
}
