/*
 * Runs a registration sequence as a command group that starts with a captcha check and, once that
 * check succeeds, queues a cookie request built from the URL in the check's OK data. Each finished
 * sub-command passes through onExecuteCommand, which decides what the group reports. A successful
 * cookie request is reduced to an OK holding only the mpop cookie. Other failures and non-OK
 * statuses are reported unchanged.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.util.Collections;

import ru.pelraro.auth.request.AuthorizeRequestCommand;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandGroup;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.util.log.Log;

@LogTag(logTag = "SecretRegistrationCmd")
public class SecretRegistrationCmd extends CommandGroup {

    private final static Log LOG = Log.getLog(SecretRegistrationCmd.class);
    /**
     * Kept so onExecuteCommand can build the follow-up CookieRequest after the captcha check
     * returns.
     */
    private final Context mContext;

    public SecretRegistrationCmd(AccountData accountData, Context context) {
        mContext = context;
        addCommand(new CheckCaptchaCmd(mContext, accountData));
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> cmd, CommandContext context) {
        T result = super.onExecuteCommand(cmd, context);
        // A retry-limit status is returned to the caller as a plain ERROR carrying one
        // SERVER_UNAVAILABLE value with an empty message. This branch also stores it with setResult.
        if (result instanceof CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED) {
            result = (T) new CommandStatus.ERROR<>(Collections.singletonList(new ErrorValue(ErrorStatus.SERVER_UNAVAILABLE, "")));
            setResult(result);
        } else {
            boolean status = result instanceof CommandStatus.OK;
            // A successful captcha check does not set the group result; it only appends the
            // CookieRequest so the group goes on to run it. The cast assumes the OK data is a
            // CookieUrl.
            if (status && cmd instanceof CheckCaptchaCmd) {
                RegServerCookieRequest.CookieUrl cookie = (RegServerCookieRequest.CookieUrl) ((CommandStatus.OK) result).getData();
                addCommand(new CookieRequest(mContext, cookie.getUrl()));
            } else if (cmd instanceof CookieRequest && status) {
                // The cookie request's OK data is an authorize Result, and only its mpop cookie is
                // kept in the group's OK status.
                AuthorizeRequestCommand.Result data = (AuthorizeRequestCommand.Result) ((CommandStatus.OK) result).getData();
                setResult(new CommandStatus.OK<>(data.getMpopCookie()));
            } else {
                // Covers failures of either step, so the group ends with that step's own status.
                setResult(result);
            }
        }
        return result;
    }
}
