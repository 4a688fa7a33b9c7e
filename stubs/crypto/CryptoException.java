// Stand-in for the sign-in SDK's encrypted storage error (recovered name crypto.CryptoException).
package crypto;

public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
