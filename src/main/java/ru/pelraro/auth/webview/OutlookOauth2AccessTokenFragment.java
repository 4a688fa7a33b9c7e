/*
 * Configures the shared OAuth access-token flow for one provider: settings come from a host
 * provider reading the "outlook_apis" setting, with default scheme and host resources, plus the
 * client array resource. The login hint and the additional auth parameters are both empty strings,
 * and the access token is handed to the provider's email request.
 */
package ru.pelraro.auth.webview;

import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.auth.request.OutlookGetEmailRequest;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.resources.R;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "OutlookOauth2AccessTokenActivity")
public class OutlookOauth2AccessTokenFragment extends OAuthAccessTokenFragment {

    private static final Log LOG = Log.getLog(OutlookOauth2AccessTokenFragment.class);

    /** Outlook's client; its pages stand on the host of its address request (setting "outlook_apis"). */
    @Override
    OAuthSettings getOAuthSettings() {
        return new ServiceOAuthSettings(new PreferenceHostProvider(getContext(), "outlook_apis",
                R.string.outlook_default_scheme, R.string.outlook_default_host), getResources(), R.array.outlook_oauth_client);
    }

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
        // A new request is built for each token with the current context.
        return new OutlookGetEmailRequest(getContext(), accessToken);
    }
}
