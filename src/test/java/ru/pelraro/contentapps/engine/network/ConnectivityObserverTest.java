package ru.pelraro.contentapps.engine.network;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityObserverTest {

    @Test
    public void connectivityBroadcastIsRelayedInProcess() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> relayed = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                relayed.add(intent.getAction());
            }
        }, new IntentFilter("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY"));

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY"), relayed);
    }
}
