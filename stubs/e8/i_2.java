// Stand-in for Play services' Task under its obfuscated name (e8.i_2): wraps the real
// com.google.android.gms.tasks.Task (real); i(executor, continuation) = continueWith; g(executor, listener) =
// addOnSuccessListener.
package e8;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class i_2 {

    public final Task<?> real;

    public i_2(Task<?> real) {
        this.real = real;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2 g(Executor executor, com.google.android.gms.tasks.OnSuccessListener listener) {
        return new i_2(((Task) real).addOnSuccessListener(executor, listener));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2 i(Executor executor, Object continuation) {
        return new i_2(((Task) real).continueWith(executor, (Continuation) continuation));
    }
}
