package app.collect2;

import app.email.EmailCreationResponse;

/**
 * Receives the response to a mailbox creation for the username it was asked for.
 */
public interface Collector {
    void onResult(String username, EmailCreationResponse response);
}
