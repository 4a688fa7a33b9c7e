/*
 * Replaces the auth data given to it with data built from this fragment's arguments. With no
 * "accessToken" argument, the input comes back unchanged. Otherwise a new AuthData is made from
 * that token, UserId.DEFAULT and the "secret" argument. The Bundle is read again on each call.
 */
package auth.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model3.AuthData;
import com.vk.dto.common.id.UserId;
import functions.Function1;
import app.font.Intrinsics;
import jvminternal.Lambda;

public final class AccessTokenMapper
        extends Lambda
        implements Function1<AuthData, AuthData> {

    public final AuthFragment fragment;

    public AccessTokenMapper(AuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final AuthData invoke(AuthData original) {
        Intrinsics.checkNotNullParameter(original, "original");
        Fragment fragment = this.fragment;
        AuthFragment.Companion companion = AuthFragment.companion;
        Bundle arguments = fragment.getArguments();
        // Null arguments and a missing key both count as no token.
        String accessToken = arguments == null ? null : arguments.getString("accessToken");
        if (accessToken == null) {
            return original;
        }
        Fragment fragment2 = this.fragment;
        UserId userId = UserId.DEFAULT;
        Bundle arguments2 = fragment2.getArguments();
        // The secret is null when the arguments lack it, and the last two values are always zero
        // here.
        return new AuthData(
                accessToken,
                userId,
                arguments2 != null
                        ? arguments2.getString("secret")
                        : null,
                0, 0L
        );
    }

}
