// Stand-in for the API SDK's error for an answer a request can't read (recovered name ad.RequestException).
package ad;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
