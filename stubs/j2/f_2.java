// Stand-in for WorkManager's StorageNotLowTracker under its obfuscated name (j2.f_2): the real tracker, made with
// the application context and the task executor.
package j2;

import android.content.Context;

import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

public class f_2 {

    public final StorageNotLowTracker real;

    public f_2(Context context, o2.a_2 executor) {
        this.real = new StorageNotLowTracker(context, executor);
    }
}
