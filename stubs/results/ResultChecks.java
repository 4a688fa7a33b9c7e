// Stand-in for kotlin.ResultKt (recovered name results.ResultChecks): throwIfFailure(result) = throwOnFailure, the
// rethrow of a failed resume value at the start of a coroutine body.
package results;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
