package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.ApiManager2;

/**
 * One API method call: the method name and params (ResponseParser's), and parse, the reading of the
 * reply JSON. The manager runs it (ApiManager2.execute); toSingle (ResponseParser's) gives it as the
 * Single its callers subscribe to.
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

    /** toSingle on the given manager. */
    public final jr.q_2<T> toSingle(ApiManager2 manager) {
        return toSingle(this, manager, 0, null);
    }
}
