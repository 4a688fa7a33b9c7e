// Stand-in for the API SDK's error for a failed network round trip (recovered name errors.NetworkException).
package errors;

public class NetworkException extends java.io.IOException {

    public NetworkException(String message) {
        super(message);
    }
}
