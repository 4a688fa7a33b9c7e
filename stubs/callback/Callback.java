// Stand-in for the mail sign-in SDK's result callback (recovered name callback.Callback).
package callback;

public interface Callback {
    void onResult(Object result);

    void onError(Object error);
}
