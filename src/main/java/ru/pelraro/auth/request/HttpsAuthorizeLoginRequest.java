/*
 * Runs an HTTPS login command that wraps the login, password and app version. After any command
 * finishes, it checks the result and saves a second-step URL when one is returned. Later code can
 * then read that URL through MailSecondStepFragment.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.text.TextUtils;

import ru.pelraro.auth.webview.MailSecondStepFragment;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "HttpsAuthorizeLoginRequest")
public class HttpsAuthorizeLoginRequest extends AuthorizeRequest<HttpsAuthorizeLoginCommand> {

    private static final Log LOG = Log.getLog(HttpsAuthorizeLoginRequest.class);

    public HttpsAuthorizeLoginRequest(Context context, RequestListener requestListener, String login, String password, String appVersion) {
        super(context, new HttpsAuthorizeLoginCommand(context, new HttpsAuthorizeLoginCommand.Params(login, password, appVersion), requestListener));
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> command, CommandContext context) {
        // The base class executes the command first; this override only inspects the result and
        // returns it unchanged.
        T result = super.onExecuteCommand(command, context);
        // Only an OK result from the login command carries AuthorizeResult data; other commands
        // and statuses pass through untouched.
        if (command instanceof HttpsAuthorizeLoginCommand && result instanceof CommandStatus.OK) {
            HttpsAuthorizeLoginCommand.AuthorizeResult response = ((CommandStatus.OK<HttpsAuthorizeLoginCommand.AuthorizeResult>) result).getData();
            String url = response.getSecondStepUrl();
            // A null or empty URL is skipped, so a login that needs no second step does not write
            // a stored value.
            if (!TextUtils.isEmpty(url)) {
                MailSecondStepFragment.saveSecondStepUrl(getAppContext(), url);
            }
        }
        return result;
    }
}
