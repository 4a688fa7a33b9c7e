// Stand-in for the mail sign-in SDK's redirect parser (recovered name redirect.AuthRedirect): reads the
// answer the sign-in page put on the redirect URL. code = Activity.RESULT_OK (-1) with the authorization
// code as description; 1 with the error text when the page answered an error or another session's state.
package redirect;

import android.app.Activity;
import android.net.Uri;

import ru.pelraro.auth.sdk.d_2;

public final class AuthRedirect {

    public final int code;
    public final String description;

    private AuthRedirect(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static AuthRedirect parse(d_2 session, Uri uri) {
        String error = uri.getQueryParameter("error");
        if (error != null) {
            String text = uri.getQueryParameter("error_description");
            return new AuthRedirect(1, text != null ? text : error);
        }
        String state = uri.getQueryParameter("state");
        if (state != null && !state.equals(session.b)) {
            return new AuthRedirect(1, "state mismatch");
        }
        String authCode = uri.getQueryParameter("code");
        if (authCode == null) {
            return new AuthRedirect(1, "no code");
        }
        return new AuthRedirect(Activity.RESULT_OK, authCode);
    }
}
