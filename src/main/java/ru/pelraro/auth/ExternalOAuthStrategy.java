/*
 * Login strategy for an external OAuth provider. Without auth data in the options, it returns the
 * account bundle from the subclass. With auth data, it runs the subclass's command through
 * performAuth and adds the access token and account name taken from the options.
 */
package ru.pelraro.auth;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "ExternalOAuthStrategy")
public abstract class ExternalOAuthStrategy extends AuthStrategy {
    private static final Log LOG = Log.getLog(ExternalOAuthStrategy.class);
    private final OAuthConfig oauthConfig;

    public ExternalOAuthStrategy(Authenticator.AuthenticatorCallback authenticatorCallback, OAuthConfig oauthConfig) {
        super(authenticatorCallback);
        this.oauthConfig = oauthConfig;
    }

    public OAuthConfig getOauthConfig() {
        return oauthConfig;
    }

    /**
     * Empty or null tokens are left out, so the key is present only with a real value.
     */
    protected Bundle putAccessToken(String accessToken, Bundle result) throws NetworkErrorException {
        if (!TextUtils.isEmpty(accessToken)) {
            result.putString("login_extra_access_token", accessToken);
        }
        return result;
    }

    @Override
    public Bundle login(Context context, AuthAccount account, Bundle options) throws NetworkErrorException {
        String authData = Authenticator.getAuthData(options);
        if (TextUtils.isEmpty(authData)) {
            return buildAccountBundle(context, account);
        } else {
            return finishLogin(context, account, options, createAuthCommand(account, context, authData, options));
        }
    }

    /**
     * The access token and authAccount are copied from the incoming options into the performAuth
     * result, so callers find them in the returned bundle.
     */
    protected Bundle finishLogin(Context context, AuthAccount account, Bundle options, Command<?, ?> authCommand) throws NetworkErrorException {
        String authData = Authenticator.getAuthData(options);
        Bundle result = performAuth(context, account, authData, authCommand);
        result = putAccessToken(options.getString("login_extra_access_token"), result);
        // authAccount is copied only when the options contain it.
        if (options.containsKey("authAccount")) {
            result.putString("authAccount", options.getString("authAccount"));
        }
        return result;
    }


    protected abstract Command<?, ?> createAuthCommand(AuthAccount account, Context context, String authData, Bundle options);

    public abstract Bundle buildAccountBundle(Context context, AuthAccount account);

}
