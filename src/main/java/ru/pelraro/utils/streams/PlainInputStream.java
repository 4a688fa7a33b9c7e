package ru.pelraro.utils.streams;

import java.io.InputStream;

/**
 * The response body as sent; counts the bytes read.
 */
public class PlainInputStream extends TrafficInputStream {

    public PlainInputStream(InputStream in) {
        super(in);
    }
}
