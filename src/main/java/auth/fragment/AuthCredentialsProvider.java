/*
 * Picks the credentials the presenter should use. A Parcelable stored under "authCredentials" in
 * this fragment's arguments wins; otherwise the credentials passed in are returned. These may be
 * null, since nothing checks them.
 */
package auth.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import auth4.AuthCredentials;
import functions.Function1;
import jvminternal.Lambda;

public final class AuthCredentialsProvider
        extends Lambda
        implements Function1<AuthCredentials, AuthCredentials> {

    public final AuthFragment fragment;

    public AuthCredentialsProvider(AuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final AuthCredentials invoke(AuthCredentials authCredentials) {
        AuthCredentials credentials;
        Fragment fragment = this.fragment;
        AuthFragment.Companion companion = AuthFragment.companion;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            credentials = null;
        } else {
            credentials = (AuthCredentials) arguments.getParcelable("authCredentials");
        }
        // Null arguments and a missing key both fall back to the input.
        return credentials == null ? authCredentials : credentials;
    }
}
