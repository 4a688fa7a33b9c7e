/*
 * Decides the keep-alive flag the presenter ends up with. The flag passed in stays true only when
 * the fragment's arguments do not set "keepAlive" to true.
 */
package auth.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function1;
import jvminternal.Lambda;

public final class KeepAliveFlag
        extends Lambda
        implements Function1<Boolean, Boolean> {

    public final AuthFragment fragment;

    public KeepAliveFlag(AuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(Boolean aliveFlag) {
        boolean invoke;
        // A null argument throws NullPointerException on unboxing.
        boolean flag = aliveFlag;
        Fragment fragment = this.fragment;
        AuthFragment.Companion companion = AuthFragment.companion;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            invoke = true;
        } else {
            invoke = !arguments.getBoolean("keepAlive", false);
        }
        // Input true with keepAlive true gives false. Input true with no arguments gives true.
        // Input false always gives false.
        return invoke && flag;
    }
}
