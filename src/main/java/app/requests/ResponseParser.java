package app.requests;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the API method requests: the method name, its params in the order they were added, and
 * the subclass's reading of the reply JSON.
 */
public abstract class ResponseParser<T> {
    public final String method;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    /** Request flags the subclasses set (TypedRequest): keep the answer for tracking, may be cached, skip the verification step. */
    public boolean trackResponse;
    public boolean useCache;
    public boolean skipVerify;
    /** The access token to send instead of the signed-in session's (null: the session's), and its secret (null: none). */
    public String accessToken;
    public String secret;
    /** Marks of a request sent with a super app token (ProfileInfoApi): that token, no user session, no token check. */
    public boolean useSuperAppToken;
    public boolean anonymous;
    public boolean skipTokenCheck;
    /** Marks of a request that goes with the user's token and is signed with its secret (MiscApiRequest). */
    public boolean withAuth;
    public boolean withSecret;
    /** Marks MiscUtilsKt.setDefaultRequestConfig sets: the default headers, retry and parsing apply. */
    public boolean withDefaultHeaders;
    public boolean withDefaultRetry;
    public boolean withDefaultParsing;
    /** Marks of a request with a secret in its params (the password check, RequestCallable); nothing reads them yet. */
    public boolean secure;
    public boolean skipCache;
    /** Extra HTTP headers for the request, in the order added (MiscUtilsKt.setDefaultHeaders). */
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public ResponseParser(String method) {
        this.method = method;
    }

    public final void addParam(String name, String value) {
        params.put(name, value);
    }

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public final void addIntParam(String name, int value) {
        params.put(name, String.valueOf(value));
    }

    public final void addLongParam(String name, long value) {
        params.put(name, String.valueOf(value));
    }

    // The same puts under the names the api.requests subclasses call.
    public final void putString(String name, String value) { if (value != null) params.put(name, value); }
    public final void putStringValue(String name, String value) { if (value != null) params.put(name, value); }
    public final void putInt(String name, int value) { addIntParam(name, value); }
    public final void putIntValue(String name, int value) { addIntParam(name, value); }
    public final void putLong(String name, long value) { addLongParam(name, value); }
    public final void putLongValue(String name, long value) { addLongParam(name, value); }
    public final void putBoolean(String name, boolean value) { params.put(name, value ? "1" : "0"); }
    // ... and under the names AppsRequest calls.
    public final void addStringParam(String name, String value) { putString(name, value); }
    public final void putStringParam(String name, String value) { putString(name, value); }
    public final void putLongParam(String name, long value) { addLongParam(name, value); }

    public abstract T parseResponse(JSONObject responseJson) throws JSONException;

    /**
     * The request as a Single: subscribing runs it through the manager (when the mask's bit 1 is set,
     * or manager is null, the process's default manager, ApiManager2.getDefault()) and emits the
     * parsed result or the error. The call runs on the io scheduler and its result comes on the main
     * thread (callers update views in their consumers). marker is the Kotlin default-arguments marker and is not read.
     */
    public static <T> jr.q_2<T> toSingle(final ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        final app.task.ApiManager2 target = (mask & 1) != 0 || manager == null ? app.task.ApiManager2.getDefault() : manager;
        return jr.q_2.a(io.reactivex.Single.fromCallable(() -> {
            if (target == null) {
                throw new IllegalStateException("no ApiManager2 was created");
            }
            return target.execute(request);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    /** The request as an Observable of its one parsed result; manager and mask as toSingle's. */
    public static <T> jr.j_2<T> toObservable(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return jr.j_2.a(toSingle(request, manager, mask, marker).toObservable());
    }

    /** toObservable with the Kotlin default-arguments mask. */
    public static <T> jr.j_2<T> toObservable$default(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toObservable(request, manager, mask, marker);
    }

    /** toSingle with the Kotlin default-arguments mask. */
    public static <T> jr.q_2<T> toSingle$default(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toSingle(request, manager, mask, marker);
    }

    /** The request as an Observable of its one result (toSingle's request, mask and manager). */
    public static <T> jr.j_2<T> fetch$default(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toObservable(request, manager, mask, marker);
    }

    /** The request as an Observable of its one result, under the name the permission checks use (toObservable's). */
    public static <T> jr.j_2<T> execute(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toObservable(request, manager, mask, marker);
    }

    /** toObservable under the name the network client's calls use. */
    public static <T> jr.j_2<T> request$default(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toObservable(request, manager, mask, marker);
    }

    /** toSingle under the name the callers with a default manager use. */
    public static <T> jr.q_2<T> execute$default(ResponseParser<T> request, app.task.ApiManager2 manager, int mask, Object marker) {
        return toSingle(request, manager, mask, marker);
    }
}
