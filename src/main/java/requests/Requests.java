package requests;

import api.request.ApiMethod;
import calls.ApiCall;

/**
 * Turns an API method into the call ApiManager2 runs.
 */
public final class Requests {
    private Requests() {
    }

    public static <T> ApiCall<T> toCall(ApiMethod<T> apiMethod) {
        return new ApiCall<>(apiMethod);
    }
}
