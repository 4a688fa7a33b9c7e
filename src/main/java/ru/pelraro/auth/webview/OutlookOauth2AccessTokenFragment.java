package ru.pelraro.auth.webview;

import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.auth.request.OutlookGetEmailRequest;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "OutlookOauth2AccessTokenActivity")
public class OutlookOauth2AccessTokenFragment extends OAuthAccessTokenFragment {

    private static final Log LOG = Log.getLog(OutlookOauth2AccessTokenFragment.class);

    /**
     * Empty strings mean this provider contributes no login hint and no extra auth query
     * parameters.
     */
    @Override
    protected String getLoginHint() {
        return "";
    }

    @Override
    protected String getAdditionalAuthParams() {
        return "";
    }

    @Override
    protected GetEmailRequest<?> createGetEmailRequest(String accessToken) {
        return new OutlookGetEmailRequest(getContext(), accessToken);
    }
}
