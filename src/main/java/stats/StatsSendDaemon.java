package stats;

/**
 * Starts the stats sending tasks on their own thread, once.
 */
public interface StatsSendDaemon {
    void startSendDaemon();

    boolean isSendDaemonStarted();
}
