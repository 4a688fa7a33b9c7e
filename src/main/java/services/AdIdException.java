package services;

/**
 * The advertising id could not be read (no provider on the device, or it refused).
 */
public final class AdIdException extends Exception {
    public AdIdException(String message) {
        super(message);
    }
}
