/*
 * Starts the offline dump and waits for its outcome. It binds to the activities service and asks
 * the service's binder to load the dump. It then waits for one of two local broadcasts that report
 * how the dump ended. On the first of them, the receiver unregisters itself, unbinds and calls
 * finish. Progress reaches the listener only through notifyProgress, which passes this loader
 * along so the listener can read success.
 */
package ru.pelraro.contentapps.engine.loaders;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.services.MailnewsActivitiesService;

/**
 * "Load all" of the side bar: has the news dump of every rubric loaded for reading offline (the
 * dump of MailnewsActivitiesService) and tells the listener: progress 0 when it starts, 100 with
 * this loader when it ends; {@link #success} says whether the dump loaded.
 */
public class ChunksLoader {

    private final ChunkListener listener;

    public boolean success;

    public ChunksLoader(ChunkListener listener) {
        this.listener = listener;
    }

    public void loadChunks() {
        // The application context is used because the receiver and the binding outlive this call.
        // With no context, the load ends at once: success is false and progress 100 is sent
        // without a 0 before it.
        final Context context = SettingsManager.getContext() == null ? null : SettingsManager.getContext().getApplicationContext();
        if (context == null) {
            finish(false);
            return;
        }
        notifyProgress(0);
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Only a DumpBinder starts the dump. Any other binder leaves the load waiting,
                // because finish runs only from the broadcast.
                if (binder instanceof MailnewsActivitiesService.DumpBinder) {
                    ((MailnewsActivitiesService.DumpBinder) binder).loadDump();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        final IntentFilter filter = new IntentFilter();
        filter.addAction("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH");
        filter.addAction("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR");
        // The receiver is registered before bindService, so it is in place before the binder can
        // start the dump.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistering first keeps a later broadcast from finishing a second time.
                // Unbinding releases the binding made with BIND_AUTO_CREATE.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                context.unbindService(connection);
                // Only LOAD_DUMP_FINISH counts as success; the error action yields false.
                finish("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH".equals(intent.getAction()));
            }
        }, filter);
        context.bindService(new Intent(context, MailnewsActivitiesService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void finish(boolean success) {
        // success is set before progress 100 goes out, so a listener that reads it on 100 sees the
        // outcome.
        this.success = success;
        notifyProgress(100);
    }

    private void notifyProgress(int progress) {
        // The listener may be null; progress is then dropped.
        if (listener != null) {
            listener.onProgress(progress, this);
        }
    }
}
