package ru.pelraro.auth.webview;

import android.text.TextUtils;

import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.auth.request.GoogleGetEmailRequest;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag("GoogleOauth2AccessTokenActivity")
public class GoogleOauth2AccessTokenFragment extends OAuthAccessTokenFragment {

    private static final Log log = Log.getLog(GoogleOauth2AccessTokenFragment.class);

    @Override
    protected String getAdditionalParams() {
        // The leading '&' means this is appended to an existing query string. login_hint is added
        // only for a non-empty login.
        StringBuilder params = new StringBuilder("&access_type=offline&approval_prompt=force&suppress_webview_warning=true");
        if (!TextUtils.isEmpty(getLogin())) {
            params.append("&login_hint=").append(getLogin());
        }

        return params.toString();
    }

    @Override
    protected GetEmailRequest<?> createGetEmailRequest(String accessToken) {
        return new GoogleGetEmailRequest(getContext(), accessToken);
    }
}
