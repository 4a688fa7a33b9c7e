// Stand-in for ExoPlayer's Assertions (recovered name mediautil.StateChecks): checkState throws
// IllegalStateException when the condition is false.
package mediautil;

public final class StateChecks {

    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
