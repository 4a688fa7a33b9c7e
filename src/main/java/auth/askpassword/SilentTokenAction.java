/*
 * Wraps an ExtendedSilentToken as an AuthAction; ResultConsumer stores it after a successful
 * partial expand.
 */
package auth.askpassword;

import auth4.ExtendedSilentToken;

public final class SilentTokenAction extends AuthAction {
    public final ExtendedSilentToken silentToken;

    public SilentTokenAction(ExtendedSilentToken silentToken) {
        super(null);
        this.silentToken = silentToken;
    }
}
