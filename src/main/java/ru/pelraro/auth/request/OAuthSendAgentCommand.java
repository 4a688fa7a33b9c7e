package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;

/**
 * Hands the OAuth token of an outside mailbox (its type and address) to the sign-in server, which
 * then collects that mailbox's mail; the answer is the session (the "Mpop" cookie).
 */
@RequestPath(pathSegments = { "send_agent" })
public class OAuthSendAgentCommand extends AuthorizeRequestCommand<OAuthSendAgentCommand.Params, AuthorizeRequestCommand.Result> {

    public OAuthSendAgentCommand(Context context, RequestListener requestListener, String token, String type, String email) {
        super(context, new Params(token, type, email), requestListener);
    }

    @Override
    protected Result onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        return getOkResult(response);
    }

    public static class Params {
        @Param(name = "token", method = HttpMethod.POST)
        private final String mToken;

        @Param(name = "type", method = HttpMethod.POST)
        private final String mType;

        @Param(name = "email", method = HttpMethod.POST)
        private final String mEmail;

        public Params(String token, String type, String email) {
            mToken = token;
            mType = type;
            mEmail = email;
        }
    }
}
