/*
 * Declares a nested callback that receives a Result of type T.
 */
package callback;

public interface Callbacks<T> {

    interface Callback<T> {
        void onResult(Result<T> result);
    }
}
