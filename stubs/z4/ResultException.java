// Stand-in for the sign-in SDK's error of a form request that failed all its attempts (recovered name z4.ResultException):
// cause and the Kotlin default-arguments mask (bit 1: no cause).
package z4;

public class ResultException extends RuntimeException {

    public ResultException(Throwable cause, int mask) {
        super((mask & 1) != 0 ? null : cause);
    }
}
