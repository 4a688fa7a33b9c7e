package app.permissions;

/**
 * The defaults a permission check falls back to (AllowMessagesBase: an empty or failed check
 * answers false); the callers read only the shared instance.
 */
public final class PermissionDefaults {
    public static final PermissionDefaults INSTANCE = new PermissionDefaults();

    private PermissionDefaults() {
    }
}
