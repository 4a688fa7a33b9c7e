// Stand-in for Glide's ByteBufferUtil.toFile under the recovered name io.BufferWriter (the byte buffer
// encoder writes through it); hands on to the real Glide class.
package io;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferWriter {

    private BufferWriter() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
    }
}
