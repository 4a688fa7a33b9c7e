/*
 * Adds nothing of its own: it forwards the login, server name and user agent unchanged to
 * OAuthSendAgentRequest and only gives the request its own log tag.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "GoogleOauth2SendAgentRequest")
public class GoogleOauth2SendAgentRequest extends OAuthSendAgentRequest {

    public GoogleOauth2SendAgentRequest(Context context, RequestListener requestListener, String login, String serverName, String userAgent) {
        super(context, requestListener, login, serverName, userAgent);
    }
}
