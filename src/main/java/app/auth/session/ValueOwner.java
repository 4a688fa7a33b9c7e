package app.auth.session;

/**
 * Holds one value that may be replaced; OwnerValueSupplier reads it on every call.
 */
public final class ValueOwner {

    public volatile Object value;
}
