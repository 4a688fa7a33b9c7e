package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;

/** Deep links and the outside broadcasts that open the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ProxyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        SettingsManager.getInstance().init(app);
    }

    @Test
    public void linkTheServerDoesNotKnowOpensInTheWebViewOverTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rumailmailnews://news.example/unknown/page?utm=1"))
                .setClass(app, ProxyActivity.class);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, link).setup().get();
        for (int i = 0; i < 200 && !proxy.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(proxy.isFinishing());
        Intent web = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBlocksActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(StandAloneWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("rumailmailnews://news.example/unknown/page?utm=1", web.getStringExtra("extra_url"));
    }

    @Test
    public void startBroadcastOpensTheSplashAsALauncherStart() {
        new ProxyReceiver().onReceive(app, new Intent("ru.pelraro.mailnews.actions.START_APPLICATION"));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
