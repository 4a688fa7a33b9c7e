/*
 * Bridges a task failure into a coroutine: on failure it resumes the stored continuation with a
 * failure result carrying the exception, so the suspended caller receives that error.
 */
package app.geolocation;

import app.coroutine.CancellableContinuation;
import app.font.Intrinsics;
import kotlin.Unit;
import app.superapp.SuperappServices;
import app.tasks.OnFailureListener;

public final class ContinuationFailureListener implements OnFailureListener {

    public final CancellableContinuation<Unit> continuation;

    public ContinuationFailureListener(CancellableContinuation<? super Unit> continuation) {
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public final void onFailure(Exception error) {
        Intrinsics.checkNotNullParameter(error, "error");

        continuation.resumeWith(SuperappServices.failureOf(error));
    }
}
