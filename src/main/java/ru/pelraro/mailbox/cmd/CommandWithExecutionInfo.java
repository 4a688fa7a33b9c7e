package ru.pelraro.mailbox.cmd;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A command that collects named values about its run (status, attempts, errors) for the logger.
 */
public abstract class CommandWithExecutionInfo<P, R> extends AbstractCommand<P, R> {

    private final Map<String, String> mParamsForLogger = new LinkedHashMap<>();

    public CommandWithExecutionInfo(P params) {
        super(params);
    }

    public Map<String, String> getParamsForLogger() {
        return mParamsForLogger;
    }
}
