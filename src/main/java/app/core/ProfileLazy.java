/*
 * Loads the profile from the current session state each time it is invoked. It keeps no cached
 * copy itself.
 */
package app.core;

import rs.Function0;

import ss.Lambda;

public final class ProfileLazy extends Lambda implements Function0 {
    public static final ProfileLazy INSTANCE = new ProfileLazy();

    public ProfileLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContext.INSTANCE.getState().profile.load();
    }
}
