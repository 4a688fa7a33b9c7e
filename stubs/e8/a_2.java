// Stand-in for Play services' Continuation under its obfuscated name (e8.a_2): l(task) = then, handed the
// obfuscated Task wrapper (e8.i_2) of the real task.
package e8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface a_2 extends Continuation<Object, Object> {
    Object l(i_2 task);

    @Override
    default Object then(Task<Object> task) {
        return l(new i_2(task));
    }
}
