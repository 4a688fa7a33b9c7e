// Stand-in for Play services' TaskCompletionSource under its obfuscated name (e8.j_2): a(error) =
// trySetException, b(result) = trySetResult, on the real source (real); task() = its task.
package e8;

import com.google.android.gms.tasks.TaskCompletionSource;

public class j_2 {

    public final TaskCompletionSource<Object> real = new TaskCompletionSource<>();

    public boolean a(Exception error) {
        return real.trySetException(error);
    }

    public boolean b(Object result) {
        return real.trySetResult(result);
    }

    public i_2 task() {
        return new i_2(real.getTask());
    }
}
