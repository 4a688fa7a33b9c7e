/*
 * Runs a sign-up as a command group: a registration check runs first, and its OK data supplies the
 * URL for a cookie request that is then appended. Every step's status is stored with setResult, so
 * the last step that ran decides the group's result. A retry-limit status becomes a generic
 * server-unavailable error.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.util.Collections;

import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandGroup;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.util.log.Log;

@LogTag(logTag = "SignUpWithCookie")
public class SignUpWithCookie extends CommandGroup {
    private final static Log LOG = Log.getLog(SignUpWithCookie.class);
    private final Context mContext;

    public SignUpWithCookie(Context context, AccountData accountData, String recoveryPhone) {
        mContext = context;
        addCommand(new RegCheckCmd(context, accountData, recoveryPhone));
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> cmd, CommandContext context) {
        T result = super.onExecuteCommand(cmd, context);
        if(result instanceof CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED) {
            // The empty message means callers get only the SERVER_UNAVAILABLE status, with no text
            // from the server.
            result = (T) new CommandStatus.ERROR<>(Collections.singletonList(new ErrorValue(ErrorStatus.SERVER_UNAVAILABLE, "")));
        } else if (result instanceof CommandStatus.OK && cmd instanceof RegCheckCmd) {
            RegServerCookieRequest.CookieUrl cookie = (RegServerCookieRequest.CookieUrl) ((CommandStatus.OK) result).getData();
            addCommand(new CookieRequest(mContext, cookie.getUrl()));
        }
        // Unlike the captcha flow, every outcome is stored, so the check's OK stands as the result
        // until the CookieRequest's status replaces it, unwrapped.
        setResult(result);
        return result;
    }
}
