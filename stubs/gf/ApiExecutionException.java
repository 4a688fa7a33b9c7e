// Stand-in for the superapp API kit's request error (obfuscated gf.ApiExecutionException): the error an API
// method answered; the app's own API error (api.ApiException) is one, so its callers catch the app's errors.
package gf;

public class ApiExecutionException extends Exception {

    public ApiExecutionException(String message) {
        super(message);
    }
}
