// Stand-in for Play services' SuccessContinuation under its obfuscated name (e8.h_2): a(result) = then(result),
// the task that follows a successful one; also usable as the real SuccessContinuation.
package e8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface h_2 extends SuccessContinuation<Object, Object> {

    i_2 a(Object result);

    @Override
    @SuppressWarnings("unchecked")
    default Task<Object> then(Object result) {
        return (Task<Object>) a(result).real;
    }
}
