package ru.pelraro.mailbox.cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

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

    /**
     * Waits for a command submitted on its own executor; subclasses may wait in steps (see
     * ProgressLoginCmd).
     */
    protected <T> T getResultFromFuture(Future<T> future) throws InterruptedException, ExecutionException {
        return future.get();
    }

    /** Drops the commands not yet run, so the group ends after the current one. */
    protected void removeAllCommands() {
        synchronized (mCommands) {
            mCommands.clear();
        }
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
