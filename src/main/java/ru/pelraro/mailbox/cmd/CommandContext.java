/*
 * Turns an executor name into a CodeExecutor for one command. Named pools live in a static map
 * shared by every context, so all commands asking for the same name queue on the same single pool
 * for the rest of the process.
 */
package ru.pelraro.mailbox.cmd;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The named executors a command may select to run on: "DEFAULT" is the caller's executor when one
 * is given, any other name a shared single-thread pool of that name.
 */
public class CommandContext {

    /**
     * Guarded by synchronizing on the map itself, so two threads asking for a new name at once
     * still create only one pool.
     */
    private static final Map<String, CodeExecutor> EXECUTORS = new HashMap<>();

    private final CommandExecutor mCallerExecutor;

    /**
     * With no caller executor, "DEFAULT" falls through to the shared pool stored under the name
     * "DEFAULT".
     */
    public CommandContext() {
        this(null);
    }

    public CommandContext(CommandExecutor callerExecutor) {
        mCallerExecutor = callerExecutor;
    }

    public CodeExecutor getExecutor(String name) {
        if ("DEFAULT".equals(name) && mCallerExecutor != null) {
            // A fresh wrapper on each call, never put in the map, because the caller's executor
            // belongs to this context alone.
            return new CallerExecutor(mCallerExecutor);
        }
        synchronized (EXECUTORS) {
            CodeExecutor executor = EXECUTORS.get(name);
            if (executor == null) {
                executor = new PoolExecutor();
                EXECUTORS.put(name, executor);
            }
            return executor;
        }
    }

    private static class PoolExecutor extends ThreadPoolCommandExecutor implements CodeExecutor {
    }

    private static class CallerExecutor implements CodeExecutor {
        private final CommandExecutor mExecutor;

        CallerExecutor(CommandExecutor executor) {
            mExecutor = executor;
        }

        @Override
        public Object execute(ExecutableCommand command) {
            return mExecutor.execute(command);
        }

        @Override
        public <T> Future<T> submit(Command<?, T> command) {
            return mExecutor.submit(command);
        }
    }
}
