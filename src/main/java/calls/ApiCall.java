package calls;

import java.io.StringReader;

import org.json.JSONObject;

import api.request.ApiMethod;
import app.requests.ResponseParser;
import app.task.ApiManager2;

/**
 * One API method (name, params, version, parser) run as the app's ResponseParser, so ApiManager2
 * sends it: the answer JSON is handed to the method's own parser.
 */
public class ApiCall<T> extends ResponseParser<T> {
    public final ApiMethod<T> apiMethod;
    /** Set by callers that want the request sent as it is (CityListAdapter's city search). */
    public boolean forced;

    public ApiCall(ApiMethod<T> apiMethod) {
        super(apiMethod.getMethodName());
        this.apiMethod = apiMethod;
        params.putAll(apiMethod.getParams());
        params.put("v", apiMethod.getVersion());
    }

    @Override
    public T parseResponse(JSONObject responseJson) {
        return apiMethod.getParser().parse(new com.google.gson.stream.JsonReader(new StringReader(responseJson.toString())));
    }

    /** The call as an Observable of its one parsed result; manager and mask as ResponseParser.toObservable's. */
    public static <T> jr.j_2<T> toResult$default(ApiCall<T> call, ApiManager2 manager, int mask, Object marker) {
        return ResponseParser.toObservable$default(call, manager, mask, marker);
    }
}
