/*
 * Adds a mutable string map, empty at first, for logger parameters. It has no effect on equals or
 * hashCode.
 */
package ru.pelraro.mailbox.cmd;

import java.util.HashMap;
import java.util.Map;

public abstract class LoggableCommand<P, V> extends Command<P, V> {

    private final Map<String, String> mLoggerParams = new HashMap<String, String>();

    public LoggableCommand(P param) {
        super(param);
    }

    public Map<String, String> getParamsForLogger() {
        return mLoggerParams;
    }
}
