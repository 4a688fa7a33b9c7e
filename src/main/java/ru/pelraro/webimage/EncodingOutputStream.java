package ru.pelraro.webimage;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;

/**
 * Stream for writing data to an HTTP request
 */
public final class EncodingOutputStream extends BufferedOutputStream {

	private CharsetEncoder encoder;
	
    /**
     * Write string using this stream's character encoder
     *
     * @param value String to write
     * @return this stream
     * @throws IOException
     */
    public EncodingOutputStream writeString(String value)
            throws IOException {
    	final ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
    	super.write(encoded.array(), 0, encoded.limit());
        return this;
    }

	@SuppressWarnings("unused")
	protected EncodingOutputStream() {		
		super(null);
	}
}
