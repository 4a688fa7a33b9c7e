package ru.pelraro.contentapps.engine.utils;

/**
 * Whether the last connection check reached the network. Written by MailnewsActivitiesService's
 * background thread and read by it, so the flag is volatile.
 */
public final class ConnectionState {

    private static final ConnectionState INSTANCE = new ConnectionState();

    private volatile boolean connected = true;

    private ConnectionState() {
    }

    public static ConnectionState getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
