package ru.pelraro.auth.request;

/**
 * The check of the mail server settings typed for another domain; the server names the fields it
 * found wrong.
 */
public final class MailServerParametersRequest {

    private MailServerParametersRequest() {
    }

    /** The fields of MailServerParameters the server may find wrong. */
    public enum ENUM_INVALID_FIELD {
        INCOMING_HOST, INCOMING_PORT, INCOMING_LOGIN, OUTGOING_HOST, OUTGOING_PORT, OUTGOING_LOGIN, OUTGOING_PASSWORD
    }
}
