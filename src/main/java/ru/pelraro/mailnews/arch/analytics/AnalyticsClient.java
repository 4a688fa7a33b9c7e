package ru.pelraro.mailnews.arch.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * A screen's link to FirebasePerformanceWorker: binds the worker when made, hands it each
 * performance event (start or stop of the trace named by the id) and unbinds on close. Events sent
 * before the worker is bound wait and go to it, in order, once it is.
 */
public class AnalyticsClient implements ServiceConnection {
    private final Context context;
    private final List<PerformanceEvent> pending = new ArrayList<>();
    private FirebasePerformanceWorker worker;
    private boolean bound;

    public AnalyticsClient(Context context, SharedPreferencesService preferences) {
        this.context = context;
        this.bound = context.bindService(new Intent(context, FirebasePerformanceWorker.class), this, Context.BIND_AUTO_CREATE);
    }

    /**
     * True when the worker got the event now, false when it waits for the worker.
     */
    public synchronized boolean send(PerformanceEvent event) {
        if (worker == null) {
            pending.add(event);
            return false;
        }
        deliver(event);
        return true;
    }

    private void deliver(PerformanceEvent event) {
        if (event.getStart()) {
            worker.startTrace(event.getId());
        } else {
            worker.stopTrace(event.getId());
        }
    }

    public synchronized void close() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        worker = null;
        pending.clear();
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        // another process's binder (or none) is not the worker's
        if (!(service instanceof FirebasePerformanceWorker.LocalBinder)) {
            return;
        }
        worker = ((FirebasePerformanceWorker.LocalBinder) service).getService();
        for (PerformanceEvent event : pending) {
            deliver(event);
        }
        pending.clear();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        worker = null;
    }
}
