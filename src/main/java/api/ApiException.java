package api;

import org.json.JSONObject;

/**
 * An error answered by the sign-in API (or, with code -1, a request that never reached it).
 * Its callers read the error code, the server's message, whether that message
 * is meant for the user as it stands, and the JSON body the server sent with the error.
 * It is the superapp kit's API error too (gf.ApiExecutionException), as the identity card presenter reads it.
 */
public class ApiException extends gf.ApiExecutionException {

    public final int code;
    public final String apiMethod;
    public final boolean hasUserMessage;
    public final String errorMessage;
    private final JSONObject json;

    public ApiException(int code, String apiMethod, boolean hasUserMessage, String errorMessage) {
        this(code, apiMethod, hasUserMessage, errorMessage, null);
    }

    public ApiException(int code, String apiMethod, boolean hasUserMessage, String errorMessage, JSONObject json) {
        super(errorMessage);
        this.code = code;
        this.apiMethod = apiMethod;
        this.hasUserMessage = hasUserMessage;
        this.errorMessage = errorMessage;
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    /** Whether the API refused the user's authorization (error code 5), which ends the session. */
    public final boolean isAuthError() {
        return this.code == 5;
    }
}
