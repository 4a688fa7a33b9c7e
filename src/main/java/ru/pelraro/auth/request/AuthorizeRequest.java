package ru.pelraro.auth.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandGroup;

/**
 * Runs one authorization command; the group's result is the command's result (its status with
 * the session cookie on success).
 */
public class AuthorizeRequest<C extends Command<?, ?>> extends CommandGroup {

    private final Context mAppContext;

    public AuthorizeRequest(Context context, C command) {
        mAppContext = context.getApplicationContext();
        addCommand(command);
    }

    protected Context getAppContext() {
        return mAppContext;
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> command, CommandContext context) {
        T result = super.onExecuteCommand(command, context);
        setResult(result);
        return result;
    }
}
