package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;



import java.util.List;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;




import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

/** The article screen pages through article pages: one article opened shows its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ArticlePageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        PushTestStart.start(app, server);
        // the ad options MailApp gives the ad manager (no placement: the stand-in ads report no fill)
        AdMediationManager.getInstance().init(app, new AdOptions() {
            public String getFenveliaSlot() { return ""; }
            public int getAge() { return -1; }
            public String getGender() { return null; }
            public int getMyTargetId() { return 0; }
            public String getFacebookId() { return ""; }
        }, false, null);
    }

    @After
    public void stopServer() throws Exception {
        PushTestStart.stop(server);
    }

    @Test
    public void openedArticleShowsItsPage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":101,\"rubric_id\":3,\"rubric_title\":\"Политика\",\"title\":\"Новость дня\","
                + "\"date\":1700000000,\"source\":\"Источник\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Текст</p>\"}"));
        Intent open = new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(101L, ArticleType.TEXT)).buildIntent();
        Article screen = Robolectric.buildActivity(Article.class, open).setup().get();
        for (int i = 0; i < 60 && screen.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        assertTrue(String.valueOf(pages), pages.stream().anyMatch(f -> f instanceof ArticleFragmentBase));
        // the first page, named current before it is attached, loads its article
        assertEquals("/api/article?id=101", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}
