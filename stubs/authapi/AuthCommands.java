// Stand-in for the sign-in SDK's auth API commands (recovered name authapi.AuthCommands): the sign-in
// server is not part of this build, so validating a token fails with an IOException.
package authapi;

import java.io.IOException;

import auth4.AuthResponse;
import io.reactivex.Observable;

public class AuthCommands {

    public jr.j_2<AuthResponse> validateToken(String accessToken, String uuid, boolean hasPhone, boolean waitForPass,
            boolean ignoreCachedResponse, boolean accountChooseFlow) {
        return jr.j_2.a(Observable.<AuthResponse>error(new IOException("no sign-in server in this build")));
    }
}
