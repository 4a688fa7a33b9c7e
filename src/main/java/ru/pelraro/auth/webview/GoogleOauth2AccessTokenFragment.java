/*
 * The Google variant of the OAuth token fragment. It supplies the client settings, extra query
 * parameters for the auth page, and a request that fetches the user's email with the access token.
 */
package ru.pelraro.auth.webview;

import android.net.Uri;
import android.text.TextUtils;

import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.auth.request.GoogleGetEmailRequest;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.resources.R;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag("GoogleOauth2AccessTokenActivity")
public class GoogleOauth2AccessTokenFragment extends OAuthAccessTokenFragment {

    private static final Log log = Log.getLog(GoogleOauth2AccessTokenFragment.class);

    /** Google's client; its pages stand on the host of its address request (setting "google_apis"). */
    @Override
    OAuthSettings getOAuthSettings() {
        return new ServiceOAuthSettings(new PreferenceHostProvider(getContext(), "google_apis",
                R.string.google_default_scheme, R.string.google_api_default_host), getResources(), R.array.google_oauth_client);
    }

    @Override
    protected String getAdditionalParams() {
        // Offline access with forced approval is the Google request for a refresh token. Each
        // parameter starts with & so the string can be appended to an existing query.
        StringBuilder params = new StringBuilder("&access_type=offline&approval_prompt=force&suppress_webview_warning=true");
        // The login hint is added only for a non-empty login. It is URL-encoded so that characters
        // such as @ or + survive.
        if (!TextUtils.isEmpty(getLogin())) {
            params.append("&login_hint=").append(Uri.encode(getLogin()));
        }

        return params.toString();
    }

    @Override
    protected GetEmailRequest<?> createGetEmailRequest(String accessToken) {
        return new GoogleGetEmailRequest(getContext(), accessToken);
    }
}
