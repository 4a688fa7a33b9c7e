package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.utils.ConnectionState;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MailnewsActivitiesServiceTest {

    private final List<String> seen = new CopyOnWriteArrayList<>();

    private MailnewsActivitiesService startService(String... actions) {
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                seen.add(intent.getAction());
            }
        }, filter);
        return Robolectric.buildService(MailnewsActivitiesService.class).create().get();
    }

    private void await(int count) {
        long end = SystemClock.uptimeMillis() + 20000;
        while (seen.size() < count && SystemClock.uptimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    @Test
    public void loadDumpAnnouncesLoadAndReportsFailureWithoutServer() {
        MailnewsActivitiesService service = startService("ru.pelraro.mailnews.actions.LOAD_DUMP",
                "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH", "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR");
        MailnewsActivitiesService.DumpBinder binder = (MailnewsActivitiesService.DumpBinder) service.onBind(new Intent());

        binder.loadDump();
        await(2);

        assertEquals(List.of("ru.pelraro.mailnews.actions.LOAD_DUMP", "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR"), seen);
        assertFalse(binder.isLoading());
    }

    @Test
    public void loadingErrorMarksConnectionLostWhenCheckFails() {
        startService();
        MailnewsActivitiesService.sendErrorWhenLoading(RuntimeEnvironment.getApplication());
        long end = SystemClock.uptimeMillis() + 20000;
        while (ConnectionState.getInstance().isConnected() && SystemClock.uptimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        assertFalse(ConnectionState.getInstance().isConnected());
    }
}
