package photo.access;

import app.bridge.error.ClientErrorResponse;
import app.bridge.error.UnknownError;
import app.webapp.events.ActionError;
import app.webapp.events.WebAppMethod;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the client_error payload a web-app event carries when its call fails: an unknown error,
 * described by the throwable's message when there is one.
 */
public final class BridgeHelper {
    public static final BridgeHelper INSTANCE = new BridgeHelper();

    private BridgeHelper() {
    }

    public ClientErrorResponse createClientError(WebAppMethod method, BridgeApi bridge, Throwable th) {
        // Mask 3: code 1 and the default reason; the description is kept (null without a throwable).
        UnknownError reason = new UnknownError(0, null, th != null ? th.getMessage() : null, 3);
        // Mask 5: the client_error type and no request id.
        return new ClientErrorResponse(null, new ClientErrorResponse.ErrorData.UnknownErrorData(reason), null, 5);
    }

    /** The call form with defaults: bit 2 of mask leaves out the throwable. */
    public static ClientErrorResponse createClientError(BridgeHelper helper, WebAppMethod method, BridgeApi bridge, Throwable th, int mask) {
        return helper.createClientError(method, bridge, (mask & 4) != 0 ? null : th);
    }

    /** The client error of a failed call that a view answers (the view takes no part in it). */
    public ClientErrorResponse createError(WebAppMethod method, ui.ViewContract view, Throwable th) {
        return createClientError(method, null, th);
    }

    /** The same with nothing to describe it when th is null. */
    public ClientErrorResponse createEmptyError(WebAppMethod method, ui.ViewContract view, Throwable th) {
        return createClientError(method, null, th);
    }

    /** Reads a call's JSON params into its params class; a field's JSON name is its yb.b_2 name. */
    public static final class ParamParser {
        private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy((FieldNamingStrategy) field -> {
            yb.b_2 name = field.getAnnotation(yb.b_2.class);
            return name != null ? name.value() : field.getName();
        }).create();

        public static <T extends ActionError> T parse(String json, Class<T> paramClass) {
            return GSON.fromJson(json, paramClass);
        }
    }
}
