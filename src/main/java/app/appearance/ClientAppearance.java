package app.appearance;

import java.util.Collections;

import owner.OwnerConfig;

/**
 * The owner setting the auth API client is built with (AuthApiProvider's xOwnerConfig); DEFAULT is
 * LIGHT, the one the component builder sets: no owner, the setting is off.
 */
public final class ClientAppearance extends OwnerConfig {
    public static final ClientAppearance LIGHT = new ClientAppearance();

    public static final ClientAppearance DEFAULT = LIGHT;

    private ClientAppearance() {
        super(false, Collections.<String>emptySet());
    }
}
