/*
 * A command group that starts with only a RegConfirmCmd for the given account and code. Each
 * command result passes through onExecuteCommand. A retry-limit error becomes an ERROR with a
 * single SERVER_UNAVAILABLE value. An OK result from RegConfirmCmd adds a CookieRequest for the
 * returned URL to the group. The result of each command executed is stored as the group result in
 * turn.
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
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "RegistrationByPhoneCmd")
public class RegistrationByPhoneCmd extends CommandGroup {

    private static final Log LOG = Log.getLog(RegistrationByPhoneCmd.class);
    /**
     * Kept so the CookieRequest added after confirmation can be built with the same context.
     */
    private final Context mContext;

    public RegistrationByPhoneCmd(Context context, AccountData accountData, String code) {
        mContext = context;
        addCommand(new RegConfirmCmd(mContext, accountData, code));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> T onExecuteCommand(Command<?, T> command, CommandContext commandContext) {
        Object result = super.onExecuteCommand(command, commandContext);
        // Turns the retry-limit status into the same ERROR shape as field errors, so callers
        // handle one kind of error result.
        if (result instanceof CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED) {
            result = new CommandStatus.ERROR<>(Collections.singletonList(new ErrorValue(ErrorStatus.SERVER_UNAVAILABLE,"")));
        } else if (result instanceof CommandStatus.OK && command instanceof RegConfirmCmd) {
            // The cast holds because RegConfirmCmd extends RegServerCookieRequest, whose
            // successful result is a CookieUrl.
            RegServerCookieRequest.CookieUrl url = (RegServerCookieRequest.CookieUrl) ((CommandStatus.OK) result).getData();
            addCommand(new CookieRequest(mContext, url.getUrl()));
        }
        // Set after each command, so the group result is the latest mapped result: the
        // CookieRequest result once it has run, otherwise the confirm result.
        setResult(result);
        return (T) result;
    }
}
