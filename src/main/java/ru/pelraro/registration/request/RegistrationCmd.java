/*
 * Runs registration as a chain of two commands: a code step, added in the constructor, and a token
 * step, added only once the code step returns OK. Each step's result passes through
 * onExecuteCommand, which rewrites connection timeouts into a server-unavailable error and records
 * the result through setResult.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.ExecutableCommand;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.V, tag = "RegistrationCmd")
public class RegistrationCmd extends ExecutableCommand {

    private static final Log LOG = Log.getLog(RegistrationCmd.class);

    private final AccountData mAccountData;
    private Context mContext;

    public RegistrationCmd(Context context, AccountData accountData) {
        mContext = context;
        mAccountData = accountData;
        // With null account data no step is added.
        if (mAccountData != null) {
            addCommand(createRegCodeCmd(mAccountData, context));
        }
    }

    RegCodeCmd createRegCodeCmd(AccountData accountData, Context context) {
        return new RegCodeCmd(context, accountData);
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> command) {
        T result = super.onExecuteCommand(command);
        if (result instanceof CommandStatus.ERROR_CONNECTION_TIMEOUT) {
            // A timeout becomes an ERROR holding a single ErrorValue with SERVER_UNAVAILABLE and
            // an empty message.
            result = (T) new CommandStatus.ERROR<List<ErrorValue>>(Collections.singletonList(new ErrorValue(ErrorStatus.SERVER_UNAVAILABLE, "")));
        } else if (result instanceof CommandStatus.OK && command instanceof RegCodeCmd) {
            // The code step's OK data is cast to String and stored as the recovery phone before
            // the token step is created, so the token step receives it through the same
            // AccountData object.
            String userPhone = (String) ((CommandStatus.OK) result).getData();
            mAccountData.setRecoveryPhone(userPhone);
            addCommand(createRegTokenCmd(mAccountData, mContext));
        }
        setResult(result);
        return result;
    }

    RegTokenCmd createRegTokenCmd(AccountData accountData, Context context) {
        return new RegTokenCmd(context, accountData);
    }

}
