// Stands for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher, not served here; no
// Google Play scheduler runs its jobs). Plain stand-in: a start with the EXECUTE action runs the job at once with
// the intent's extras; a(job) is onStartJob (true: the job goes on and ends by jobFinished), b(job) onStopJob.
// The service stops itself when no job is left running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    private int running;

    public abstract boolean a(JobParameters job);

    public abstract boolean b(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_EXECUTE.equals(intent.getAction())) {
            final Bundle extras = intent.getExtras();
            synchronized (this) {
                running++;
            }
            if (!a(() -> extras)) {
                jobFinished(null, false);
            }
        } else {
            stopSelfWhenIdle();
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        synchronized (this) {
            running--;
        }
        stopSelfWhenIdle();
    }

    private synchronized void stopSelfWhenIdle() {
        if (running <= 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
