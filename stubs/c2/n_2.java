// Stands for androidx.work.WorkManager under its obfuscated name: d(name, policy, request) =
// enqueueUniquePeriodicWork; enqueue(request) = enqueue; cancelAllWorkByTag; a thin adapter onto the served work-runtime 2.8.1 WorkManager.
package c2;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;
import androidx.work.i_2;

public final class n_2 {
    public final WorkManager workManager;

    public n_2(Context context) {
        workManager = WorkManager.getInstance(context);
    }

    public void d(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, i_2 request) {
        workManager.enqueueUniquePeriodicWork(uniqueWorkName, policy, request.request);
    }

    public void enqueue(androidx.work.WorkRequest request) {
        workManager.enqueue(request);
    }

    public void cancelAllWorkByTag(String tag) {
        workManager.cancelAllWorkByTag(tag);
    }
}
