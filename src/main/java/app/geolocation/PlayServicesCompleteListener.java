/*
 * Turns a completed Play services task into a yes/no answer for a waiting coroutine: the
 * continuation resumes with true when the task result can be read, and false when reading it
 * throws an ApiException.
 */
package app.geolocation;

import com.google.android.gms.common.api.ApiException;
import kotlin.coroutines.Continuation;
import app.font.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PlayServicesCompleteListener<TResult> implements OnCompleteListener<TResult> {

    public final Continuation<Boolean> continuation;

    public PlayServicesCompleteListener(Continuation<? super Boolean> continuation) {
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");

        try {
            // The result value is discarded; only whether reading it throws ApiException matters.
            task.getResult(ApiException.class);
            this.continuation.resumeWith(Boolean.TRUE);

        } catch (ApiException e) {
            this.continuation.resumeWith(Boolean.FALSE);
        }
    }
}
