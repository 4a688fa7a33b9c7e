package messaging;

import kotlin.Pair;

/**
 * Hands the bodies of incoming messages (key, body) to the threads that wait for them by message id,
 * within the current session.
 */
public interface BodyRegistry {
    void putBody(String messageId, String key, String body);

    void setSession(String session);

    String getSession();

    void register(String messageId);

    void unregister(String messageId);

    Pair<String, String> awaitBody(String messageId) throws InterruptedException;
}
