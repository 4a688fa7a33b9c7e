/*
 * Wraps one POST command to the cgi-bin/auth path in an AuthorizeRequest, so it runs through the
 * shared authorize flow. The command's form fields come from @Param-annotated fields in Params,
 * and its result comes from the base command's OK-result handling.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;

public class AuthPhoneToken extends AuthorizeRequest<AuthPhoneToken.AuthPhoneTokenCommand> {
    public AuthPhoneToken(Context context, RequestListener requestListener, String authToken, String password) {
        super(context, new AuthPhoneTokenCommand(context, requestListener, authToken, password));
    }

    @RequestPath(pathSegments = {"cgi-bin", "auth"})
    public static class AuthPhoneTokenCommand extends AuthorizeRequestCommand<AuthPhoneTokenCommand.Params, AuthorizeRequestCommand.Result> {
        public AuthPhoneTokenCommand(Context context, RequestListener requestListener, String authToken, String password) {
            super(context, new Params(authToken, password), requestListener);
        }

        public static class Params {
            @Param(method = HttpMethod.POST, name = "simple")
            @Keep
            private static final int SIMPLE = 1;

            public Params(String phoneToken, String password) {
            }
        }

        @Override
        @NonNull
        protected AuthorizeRequestCommand.Result onPostExecuteRequest(NetworkCommand.Response httpResponse) throws NetworkCommand.PostExecuteException {
            // Hands the response to the base command's getOkResult, so it is turned into a Result
            // the same way as other authorize commands.
            return getOkResult(httpResponse);
        }
    }
}
