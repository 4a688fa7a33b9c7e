package app.image2;

import app.theme.AuthTheme;
import marker.Marker;

public final class DefaultInstance implements Marker, AuthTheme {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final DefaultInstance instance = new DefaultInstance();

    /** The same instance, under the name NullAuthUi reads. */
    public static final DefaultInstance INSTANCE = instance;
}
