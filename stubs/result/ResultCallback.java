// Stand-in for Firebase Messaging's completion of a handled message (recovered name result.ResultCallback;
// push can't be had here): onResult(value).
package result;

public interface ResultCallback {

    void onResult(Object value);
}
