// Stand-in for WorkManager's BatteryChargingTracker under its obfuscated name (j2.a_2): the real tracker, made with
// the application context and the task executor.
package j2;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;

public class a_2 {

    public final BatteryChargingTracker real;

    public a_2(Context context, o2.a_2 executor) {
        this.real = new BatteryChargingTracker(context, executor);
    }
}
