package ru.pelraro.mailbox.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue of commands run one after another on the caller's thread; a command may append
 * further ones while the queue runs. The result is what the subclass last set.
 */
public class ExecutableCommand extends Command<Void, Object> {

    private final List<Command<?, ?>> mCommands = new ArrayList<>();

    public ExecutableCommand() {
        super(null);
    }

    public void addCommand(Command<?, ?> command) {
        synchronized (mCommands) {
            mCommands.add(command);
        }
    }

    @Override
    protected Object onExecute() {
        for (int i = 0; !isCancelled(); i++) {
            Command<?, ?> command;
            synchronized (mCommands) {
                if (i >= mCommands.size()) {
                    break;
                }
                command = mCommands.get(i);
            }
            onExecuteCommand(command);
        }
        return getResult();
    }

    protected <T> T onExecuteCommand(Command<?, T> command) {
        return command.execute();
    }
}
