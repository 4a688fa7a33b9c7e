/*
 * Outlook variant of the OAuth send-agent request; it passes the context, listener, login and
 * token up, with null as the last argument.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestListener;

public class OutlookOauthSendAgentRequest extends OAuthSendAgentRequest {
    public OutlookOauthSendAgentRequest(Context context, RequestListener hostProvider, String agentLogin, String token) {
        super(context, hostProvider, agentLogin, token, null);
    }
}
