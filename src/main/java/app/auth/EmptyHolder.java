/*
 * Exposes one shared instance of a class with no fields or methods.
 */
package app.auth;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
