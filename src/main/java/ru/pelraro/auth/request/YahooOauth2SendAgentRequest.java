/*
 * Yahoo-tagged send-agent request; every argument goes straight to OAuthSendAgentRequest and only
 * the log tag is set here.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "YahooOauth2SendAgentRequest")
public class YahooOauth2SendAgentRequest extends OAuthSendAgentRequest {
    public YahooOauth2SendAgentRequest(Context context, RequestListener listener, String login, String secret, String agentUrl) {
        super(context, listener, login, secret, agentUrl);
    }
}
