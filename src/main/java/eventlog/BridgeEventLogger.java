package eventlog;

/**
 * Logs what the user chose in a mini-app bridge dialog (event name, then the choice: "allow", "deny").
 */
public interface BridgeEventLogger {
    void logEvent(String event, String action);
}
