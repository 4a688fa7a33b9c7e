// Stand-in for Glide's com.bumptech.glide.util.ByteBufferUtil (obfuscated name d4.a_2): a = the
// temporary buffer reference, b(buffer, file) = toFile, b_2 = SafeArray (a = offset, b = limit, c = data).
package d4;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {

    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    private a_2() {
    }

    public static void b(ByteBuffer buffer, File file) throws IOException {
        com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
    }

    public static final class b_2 {

        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] data, int offset, int limit) {
            this.c = data;
            this.a = offset;
            this.b = limit;
        }
    }
}
