package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.ApiManager2;

import io.reactivex.Single;

/**
 * One API method call: the method name and params (ResponseParser's), and parse, the reading of the
 * reply JSON. The manager runs it (ApiManager2.execute); toSingle gives it as the Single its callers
 * subscribe to.
 */
public abstract class ApiCommand<T> extends ResponseParser<T> {

    public ApiCommand(String method) {
        super(method);
    }

    /** The API method name; subclasses that keep it apart from the request name override this. */
    public String getMethod() {
        return method;
    }

    /** Reads the reply JSON into the result. */
    public abstract T parse(JSONObject responseJson) throws JSONException;

    @Override
    public T parseResponse(JSONObject responseJson) throws JSONException {
        return parse(responseJson);
    }

    /** Runs the command through the manager and gives the parsed result. */
    public T execute(ApiManager2 manager) throws java.io.IOException, api.ApiException {
        return manager.execute(this);
    }

    /**
     * The command as a Single: subscribing runs it through the manager (when the mask's bit 1 is set,
     * the process's default manager, ApiManager2.getDefault()) and emits the parsed result or the
     * error. marker is the Kotlin default-arguments marker and is not read.
     */
    public static <T> jr.q_2<T> toSingle(final ApiCommand<T> command, ApiManager2 manager, int mask, Object marker) {
        final ApiManager2 target = (mask & 1) != 0 || manager == null ? ApiManager2.getDefault() : manager;
        return jr.q_2.a(Single.fromCallable(() -> {
            if (target == null) {
                throw new IllegalStateException("no ApiManager2 was created");
            }
            return command.execute(target);
        }));
    }

    /** toSingle on the given manager. */
    public final jr.q_2<T> toSingle(ApiManager2 manager) {
        return toSingle(this, manager, 0, null);
    }
}
