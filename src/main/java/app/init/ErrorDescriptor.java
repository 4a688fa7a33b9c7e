/*
 * Builds the JSON error payloads a mini-app bridge sends to the page. Each ErrorCode carries a
 * numeric code and a default reason. clientError turns a code, an optional reason and extra fields
 * into a client_error object. describe wraps any Throwable as UNKNOWN_ERROR and adds the API
 * method.
 */
package app.init;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the error payloads ({"error_type", "error_data"}) a mini-app bridge sends back to the page. */
public final class ErrorDescriptor {
    /**
     * One shared instance; INSTANCE and companion name the same object.
     */
    public static final ErrorDescriptor DEFAULT = new ErrorDescriptor();
    public static final ErrorDescriptor INSTANCE = DEFAULT;
    public static final ErrorDescriptor companion = DEFAULT;

    /** Anything that names an error code of the bridge. */
    public interface Code {
        int getCode();

        String getReason();
    }

    public enum ErrorType {
        CLIENT("client_error"), API("api_error"), AUTH("auth_error");

        private final String value;

        ErrorType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * These numbers are what the page receives as error_code. The reason text is used when no
     * reason is given.
     */
    public enum ErrorCode implements Code {
        UNKNOWN_ERROR(1, "Unknown error"),
        MISSING_PARAMS(2, "Missing required params"),
        CONNECTION_LOST(3, "Connection lost"),
        USER_DENIED(4, "User denied"),
        INVALID_PARAMS(5, "Invalid params"),
        UNSUPPORTED_PLATFORM(6, "Unsupported platform"),
        NO_PERMISSIONS(7, "No device permission"),
        INACTIVE_SCREEN(8, "Need user interaction"),
        ACCESS_DENIED(9, "Access denied"),
        CUSTOM_ERROR(10, "Custom error");

        private final int code;
        private final String reason;

        ErrorCode(int code, String reason) {
            this.code = code;
            this.reason = reason;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getReason() {
            return reason;
        }

        /** The client error payload of this code; reason replaces the default text when given. */
        public JSONObject of(String reason, Map<String, ?> extra) {
            return clientError(this, reason, extra);
        }

        /**
         * Only reason and extra affect the result; the unused argument, mask and marker are
         * ignored.
         */
        public static JSONObject of$default(ErrorCode code, Object unused, String reason, Map<String, ?> extra, int mask, Object marker) {
            return code.of(reason, extra);
        }
    }

    /** {"error_type":"client_error","error_data":{"error_code","error_reason",...extra}} */
    public static JSONObject clientError(Code code, String reason, Map<String, ?> extra) {
        try {
            JSONObject data = new JSONObject()
                    .put("error_code", code.getCode())
                    .put("error_reason", reason != null ? reason : code.getReason());
            // Extra entries go into error_data after the code and reason, so an extra key named
            // error_code or error_reason replaces those values. A null extra adds nothing.
            if (extra != null) {
                for (Map.Entry<String, ?> e : extra.entrySet()) data.put(e.getKey(), e.getValue());
            }
            return new JSONObject().put("error_type", ErrorType.CLIENT.getValue()).put("error_data", data);
        } catch (JSONException e) {
            // A failing put is rethrown unchecked, so callers need not handle JSONException.
            throw new IllegalStateException(e);
        }
    }

    /** The payload for a failure: UNKNOWN_ERROR with the throwable's message, the params and the API method. */
    public JSONObject describe(Throwable th, Map<String, ?> params, String apiMethod) {
        // A null throwable, or one without a message, falls back to "Unknown error". Example:
        // message "timeout", params {"a":1} and method "groups.join" give error_data
        // {"error_code":1,"error_reason":"timeout","a":1,"method":"groups.join"}.
        JSONObject json = clientError(ErrorCode.UNKNOWN_ERROR, th != null ? th.getMessage() : null, params);
        if (apiMethod != null) {
            try {
                // Put after the params, so a param called method is overwritten. error_data was
                // just built by clientError, so the lookup finds it.
                json.getJSONObject("error_data").put("method", apiMethod);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public JSONObject fromThrowable(Throwable th, Map<String, ?> params, String apiMethod) {
        return describe(th, params, apiMethod);
    }

    public static JSONObject fromThrowable$default(ErrorDescriptor d, Throwable th, Map<String, ?> params, String apiMethod, int mask) {
        return d.describe(th, params, apiMethod);
    }
}
