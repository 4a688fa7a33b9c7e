package ru.pelraro.mailbox.cmd.server;

/**
 * Told the bytes a network command sent and received (headers and body).
 */
public interface TrafficListener {
    void onTrafficSent(long bytes);

    void onTrafficReceived(long bytes);
}
