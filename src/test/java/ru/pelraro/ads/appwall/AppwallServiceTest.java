/*
 * Checks, under Robolectric with the news application, that one appwall load request started by
 * AppwallService resolves to two services, and how often each of them loads. An ad registered
 * first must end up in AppwallAdsWrapper. Loads are counted through an observer on the shared
 * AppwallObservable, which is removed at the end so it does not reach other tests. The news app's
 * service is held back by a static last-load time, so a second call in a row adds nothing until
 * that time is moved back by reflection.
 */
package ru.pelraro.ads.appwall;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.fenvelia.MailNewsFenveliaService;
import ru.pelraro.mailnews.MailApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class AppwallServiceTest {

    @Test
    public void loadRequestReachesTheServicesAndLoadsTheAppwall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.my.target.nativeads.a.a_2 banner = new com.my.target.nativeads.a.a_2();
        AppwallService.registerAd(context, banner);
        List<Object> loads = new ArrayList<>();
        Observer observer = (o, arg) -> loads.add(o);
        // Each notification is one finished load, so the list's size is the load count.
        AppwallObservable.getInstance().addObserver(observer);

        AppwallService.startLoad(context);
        // The test takes the intent that startLoad actually started and reuses that same request
        // for both services.
        Intent load = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        List<String> services = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(load, 0)) {
            services.add(info.serviceInfo.name);
        }
        // Sorting makes the comparison independent of the order the package manager returns.
        Collections.sort(services);
        assertEquals(List.of(SimpleAppwallServiceImpl.class.getName(), MailNewsFenveliaService.class.getName()), services);

        // the news app's service loads once an hour
        MailNewsFenveliaService hourly = Robolectric.buildService(MailNewsFenveliaService.class, load).create().get();
        hourly.onHandleIntent(load);
        hourly.onHandleIntent(load);
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the loader's result comes on the main thread
        // Two requests give one load, because the second falls within the hour.
        assertEquals(1, loads.size());

        // the plain service loads on every request
        SimpleAppwallServiceImpl simple = Robolectric.buildService(SimpleAppwallServiceImpl.class, load).create().get();
        simple.onHandleIntent(load);
        simple.onHandleIntent(load);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Both requests to the plain service load, so the count goes from 1 to 3.
        assertEquals(3, loads.size());
        assertEquals(List.of(banner), AppwallAdsWrapper.getInstance().getAds());

        // other actions are left to the tracker, a missing intent is ignored
        hourly.onHandleIntent(new Intent("com.android.vending.INSTALL_REFERRER"));
        hourly.onHandleIntent(null);
        assertEquals(3, loads.size());

        // over an hour later the news app's service loads again (its clock is the real one: the last load goes back 61 minutes)
        java.lang.reflect.Field lastLoadTime = MailNewsFenveliaService.class.getDeclaredField("lastLoadTime");
        lastLoadTime.setAccessible(true);
        // The field is static, hence the null target. Moving it back 61 minutes puts the last load
        // outside the one-hour window without waiting.
        lastLoadTime.setLong(null, lastLoadTime.getLong(null) - Duration.ofMinutes(61).toMillis());
        hourly.onHandleIntent(load);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, loads.size());
        AppwallObservable.getInstance().deleteObserver(observer);
    }
}
