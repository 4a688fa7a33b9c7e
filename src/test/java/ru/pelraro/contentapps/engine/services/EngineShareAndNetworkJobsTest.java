/*
 * Exercises three paths of the services package as Robolectric's framework joins them. The package
 * manager resolves the chooser-target service and the targets it builds; a system connectivity
 * broadcast is re-sent as an in-process local broadcast; and a configuration-change broadcast is
 * reported by the activities service to analytics. Each test reads its result where a real caller
 * would: from the package manager, from a local receiver, or from the "Analytics" log. The local
 * broadcast manager singleton is cleared by reflection before and after every test, so a receiver
 * registered in one test never hears another test's broadcasts.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.chooser.ChooserTarget;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ru.pelraro.contentapps.engine.activity.MailnewsSharingActivity;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** Direct-share targets, the connectivity relay and the service's orientation report, reached as the program joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineShareAndNetworkJobsTest {

    /** The local broadcast manager is one per process: start and end each test with a fresh one. */
    @Before
    @After
    public void freshLocalBroadcasts() throws Exception {
        // Nulling the private static instance field makes the next getInstance call build a new
        // manager for the current test's application.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void chooserOffersMailLinkAndMmTargetsOpeningTheSharingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Querying by the chooser service action, limited to this package, checks that the service
        // is declared in the manifest and not merely that the class exists.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("android.service.chooser.ChooserTargetService").setPackage(app.getPackageName()), 0);
        assertEquals(MailnewsChooserTargetsService.class.getName(), found.get(0).serviceInfo.name);

        List<ChooserTarget> targets = Robolectric.buildService(MailnewsChooserTargetsService.class).create().get()
                .onGetChooserTargets(new ComponentName(app, MailnewsSharingActivity.class), new IntentFilter(Intent.ACTION_SEND));

        // Exactly three targets are expected, in a fixed order.
        assertEquals(3, targets.size());
        int[] types = new int[3];
        for (int i = 0; i < 3; i++) {
            ChooserTarget target = targets.get(i);
            // the sharing screen the targets open is declared
            app.getPackageManager().getActivityInfo(target.getComponentName(), 0);
            assertFalse(target.getTitle().toString().isEmpty());
            types[i] = target.getIntentExtras().getInt("ru.pelraro.contentapps.engine.activity.share_type");
        }
        // The share_type extras of the first, second and third targets must read 4, 2 and 1
        // respectively.
        assertEquals("[4, 2, 1]", java.util.Arrays.toString(types));
    }

    @Test
    public void connectivityChangeIsRelayedInProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver fills this list on the main looper, and the test reads it only after idle
        // returns.
        List<String> relayed = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent.getAction());
            }
        }, new IntentFilter("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY"));

        // Setting the package addresses the broadcast to this app's own receivers. Idling the main
        // looper then delivers it, along with the local broadcast it causes.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY"), relayed);
    }

    @Test
    public void activitiesServiceReportsAConfigurationChangeWithItsOrientation() {
        Application app = RuntimeEnvironment.getApplication();
        // The created service is destroyed in the finally block, so its teardown runs even when an
        // assertion fails.
        ServiceController<MailnewsActivitiesService> service = Robolectric.buildService(MailnewsActivitiesService.class).create();
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();

            List<String> events = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) events.add(item.msg);
            // Exactly one event is expected, carrying the orientation the test configuration runs
            // with.
            assertEquals(List.of("configuration_changed {orientation=portrait}"), events);
        } finally {
            service.destroy();
        }
    }
}
