package app.image2;

import marker.Marker;

public final class DefaultInstance implements Marker {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final DefaultInstance instance = new DefaultInstance();
}
