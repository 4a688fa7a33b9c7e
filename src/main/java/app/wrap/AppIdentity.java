/*
 * Abstract type whose subclasses supply a non-null token and a non-null secret.
 */
package app.wrap;

import javax.annotation.Nonnull;

public abstract class AppIdentity {

    @Nonnull
    public abstract String getToken();

    @Nonnull
    public abstract String getSecret();
}
