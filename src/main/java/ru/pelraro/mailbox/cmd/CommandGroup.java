package ru.pelraro.mailbox.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * Commands run one after another in the group's context; a command's result may append further
 * ones. The result is what the subclass last set.
 */
public abstract class CommandGroup extends AbstractCommand<Void, Object> {

    private final List<Command<?, ?>> mCommands = new ArrayList<>();

    public CommandGroup() {
        super(null);
    }

    public void addCommand(Command<?, ?> command) {
        synchronized (mCommands) {
            mCommands.add(command);
        }
    }

    @Override
    protected Object onExecute(CommandContext context) {
        for (int i = 0; !isCancelled(); i++) {
            Command<?, ?> command;
            synchronized (mCommands) {
                if (i >= mCommands.size()) {
                    break;
                }
                command = mCommands.get(i);
            }
            onExecuteCommand(command, context);
        }
        return getResult();
    }

    protected <T> T onExecuteCommand(Command<?, T> command, CommandContext context) {
        return command.execute();
    }

    @Override
    protected CommandExecutor selectCodeExecutor(CommandContext context) {
        return context.getExecutor("DEFAULT");
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (mCommands) {
            for (Command<?, ?> command : mCommands) {
                command.cancel();
            }
        }
    }
}
