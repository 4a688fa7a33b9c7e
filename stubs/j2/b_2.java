// Stand-in for WorkManager's BatteryNotLowTracker under its obfuscated name (j2.b_2): the real tracker, made with
// the application context and the task executor.
package j2;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

public class b_2 {

    public final BatteryNotLowTracker real;

    public b_2(Context context, o2.a_2 executor) {
        this.real = new BatteryNotLowTracker(context, executor);
    }
}
