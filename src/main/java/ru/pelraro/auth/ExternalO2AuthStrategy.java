/*
 * Strategy for mail-style login with an external provider account. A subclass builds a code
 * request from the provider's data. The code it returns is sent in an OAuthLoginCode request, and
 * loginWithCode then finishes the login. The OAuth config is fixed at construction and replaces
 * the one in the settings.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import auth.library.R;
import ru.pelraro.auth.request.OAuthCodeRequestBase;
import ru.pelraro.auth.request.OAuthLoginCode;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.ResourceHostProvider;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "ExternalO2AuthStrategy")
public abstract class ExternalO2AuthStrategy extends MailO2AuthStrategy {

    private static final Log LOG = Log.getLog(ExternalO2AuthStrategy.class);
    private final OAuthConfig oauthConfig;

    /**
     * Ignores the config in AuthSettings and always uses the one given to the constructor.
     */
    @Override
    protected OAuthConfig resolveConfig(AuthSettings authSettings) {
        return getConfig();
    }

    public ExternalO2AuthStrategy(OAuthConfig oauthConfig) {
        this.oauthConfig = oauthConfig;
    }

    public OAuthConfig getConfig() {
        return oauthConfig;
    }

    /**
     * Only an OK status from the code request carries the code string. Any other status yields a
     * Bundle with error code 22 and the failed_external_login message. The exchange request is
     * passed whole to loginWithCode, which reads its outcome.
     */
    @Override
    protected Bundle performLogin(Context context, AuthAccount account, Bundle options, String authData, AuthSettings settings) throws NetworkErrorException {
        OAuthCodeRequestBase request = createCodeRequest(context, account, authData, settings, options);
        CommandStatus<?> responseStatus = AuthorizeRequestFactory.executeRequest(request, options);
        Bundle result;
        if (responseStatus instanceof CommandStatus.OK) {
            String code = (String) responseStatus.getData();
            OAuthLoginCode commandRequest = new OAuthLoginCode(context,
                    createRequestParams(context, options),
                    settings.getOAuthConfig().getClientConfig(account.type, context), code);
            AuthorizeRequestFactory.executeRequest(commandRequest, options);
            result = loginWithCode(context, account, options, commandRequest, settings);
        } else {
            result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, 22);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.failed_external_login));
        }
        return result;
    }

    /**
     * Null means the strategy provides no default options.
     */
    @Override
    protected Bundle defaultOptions() {
        return null;
    }

    abstract OAuthCodeRequestBase createCodeRequest(Context context, AuthAccount account, String accessToken, AuthSettings settings, Bundle options);

    /**
     * Host provider under the key "goauth", falling back to the default scheme and host resources;
     * subclasses pass it into their code requests.
     */
    ResourceHostProvider createAuthCommand(Context context) {
        return new ResourceHostProvider(context, "goauth", R.string.goauth_default_scheme, R.string.goauth_default_host);
    }

}
