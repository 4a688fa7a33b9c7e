// Stand-in for the in-app review library's Task (obfuscated name r9.j_2), a thin adapter onto
// com.google.android.gms.tasks.Task: b.a(entry) + c() = addOnCompleteListener(executor, listener);
// f() = isSuccessful, d() = getException, e() = getResult.
package r9;

import com.google.android.gms.tasks.Task;

public final class j_2<T> {
    public final Task<T> task;
    public final Listeners b = new Listeners();

    public j_2(Task<T> task) {
        this.task = task;
    }

    public final class Listeners {
        public void a(f_2<?> entry) {
            task.addOnCompleteListener(entry.executor, t -> entry.listener.d(j_2.this));
        }
    }

    // Play services' Task calls its listeners itself once complete.
    public void c() {
    }

    public boolean f() {
        return task.isSuccessful();
    }

    public Exception d() {
        return task.getException();
    }

    public T e() {
        return task.getResult();
    }
}
