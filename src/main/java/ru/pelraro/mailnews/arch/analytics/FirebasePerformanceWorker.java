/*
 * Bound service that starts and stops Firebase Performance traces by name on a background
 * HandlerThread. startTrace and stopTrace only post messages (what 0 and 1), so the trace map is
 * touched on the single worker thread and needs no locking. Clients reach the instance through
 * LocalBinder.getService. onDestroy posts message 2, which stops every open trace, clears the map,
 * drops pending messages and quits the looper.
 */
package ru.pelraro.mailnews.arch.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.Map;

public class FirebasePerformanceWorker extends Service {

    /**
     * Bound to the worker thread's looper; callback handles every message on that thread.
     */
    private final Handler handler;
    /**
     * Open traces keyed by name; touched only from the worker thread.
     */
    private final Map<String, Trace> traces = new HashMap<>();
    private final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // String.valueOf turns a null obj into "null", so a null name is tracked under that
            // key.
            String name = String.valueOf(msg.obj);
            switch (msg.what) {
                case 0:
                    // A second start for a name that is already running is ignored; the first
                    // trace keeps running.
                    if (traces.containsKey(name)) {
                        return false;
                    }
                    Trace trace = FirebasePerformance.getInstance().newTrace(name);
                    trace.start();
                    traces.put(name, trace);
                    return true;
                case 1:
                    // Stopping an unknown or already stopped name does nothing.
                    if (!traces.containsKey(name)) {
                        return false;
                    }
                    traces.remove(name).stop();
                    return true;
                case 2:
                    for (Map.Entry<String, Trace> entry : traces.entrySet()) {
                        entry.getValue().stop();
                    }
                    traces.clear();
                    // Drops any messages still queued behind the shutdown before the looper quits.
                    handler.removeCallbacksAndMessages(null);
                    handler.getLooper().quit();
                    return true;
            }
            return false;
        }
    };

    private LocalBinder binder = new LocalBinder();

    public FirebasePerformanceWorker() {
        // The thread starts in the constructor, so it exists for the whole life of the service.
        HandlerThread worker = new HandlerThread(FirebasePerformanceWorker.class.getCanonicalName(), Process.THREAD_PRIORITY_BACKGROUND);
        worker.start();
        handler = new Handler(worker.getLooper(), callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown goes through the queue, so starts and stops posted earlier are handled first.
        handler.sendMessage(handler.obtainMessage(2));
    }

    public void startTrace(String traceName) {
        handler.sendMessage(handler.obtainMessage(0, traceName));
    }

    public void stopTrace(String traceName) {
        handler.sendMessage(handler.obtainMessage(1, traceName));
    }

    public class LocalBinder extends Binder {

        /**
         * Hands out the service object itself, so this binder works only for clients in the same
         * process.
         */
        public FirebasePerformanceWorker getService() {
            return FirebasePerformanceWorker.this;
        }
    }
}
