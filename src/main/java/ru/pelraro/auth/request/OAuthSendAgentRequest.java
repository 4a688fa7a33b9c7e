/*
 * Wraps an OAuthSendAgentCommand in AuthorizeRequest. The constructor takes email first but passes
 * it to the command last, after token and type.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "OAuthSendAgentRequest")
public class OAuthSendAgentRequest extends AuthorizeRequest<OAuthSendAgentCommand> {

    public OAuthSendAgentRequest(Context context, RequestListener requestListener, String email, String token, String type) {
        super(context, new OAuthSendAgentCommand(context, requestListener, token, type, email));
    }
}
