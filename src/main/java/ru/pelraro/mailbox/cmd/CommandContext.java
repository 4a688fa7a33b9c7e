package ru.pelraro.mailbox.cmd;

import java.util.HashMap;
import java.util.Map;

/**
 * The named executors a command may select to run on; one single-thread pool per name, shared.
 */
public class CommandContext {

    private static final Map<String, CodeExecutor> EXECUTORS = new HashMap<>();

    public CodeExecutor getExecutor(String name) {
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
}
