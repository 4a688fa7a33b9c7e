// Stand-in for WorkManager's network state tracker under its obfuscated name (j2.e_2): the real tracker
// (NetworkStateTracker24 or Pre24, as the platform asks), made with the application context and the task executor.
package j2;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;

public class e_2 {

    public final ConstraintTracker<NetworkState> real;

    public e_2(Context context, o2.a_2 executor) {
        this.real = NetworkStateTrackerKt.NetworkStateTracker(context, executor);
    }
}
