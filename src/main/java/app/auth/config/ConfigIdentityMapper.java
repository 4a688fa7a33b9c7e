/*
 * A one-argument function that gives back the AuthEntry it is passed. It is shared through
 * INSTANCE.
 */
package app.auth.config;

import app.auth.AuthEntry;

import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class ConfigIdentityMapper extends m_2
implements l_2 {

    public static final ConfigIdentityMapper INSTANCE = new ConfigIdentityMapper();

    public ConfigIdentityMapper() {
        super(1);
    }

    // Returns the entry unchanged.
    @Override
    public final Object b(Object object) {
        AuthEntry authEntry = (AuthEntry) object;
        // A null argument throws here, so null is never passed through.
        Intrinsics.checkNotNullParameter(authEntry, "$this$null");
        return authEntry;
    }
}
