// Stand-in for Koin's org.koin.core.error.KoinAppAlreadyStartedException (recovered name
// errors.CodedException): a second start of the container; the int is the shrinker's constructor mask.
package errors;

public final class CodedException extends IllegalStateException {

    public CodedException(String message, int mask) {
        super(message);
    }
}
