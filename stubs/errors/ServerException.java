// Stand-in for the API SDK's error for a server-side failure (recovered name errors.ServerException).
package errors;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
