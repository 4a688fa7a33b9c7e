package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.HotNewsActivity;
import ru.pelraro.contentapps.engine.activity.SearchActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;

/** The engine's lists load their rows from the server (here a local one) and show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineListsLoadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        NetworkProcessor.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        AppPreferences.getInstance().init(app);
        DatabaseManagerBase.init(app, ((MailNewsApplication) app).getComponent());
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }

    private static String item(long id, String title) {
        return "{\"id\":" + id + ",\"rubric_id\":3,\"rubric_title\":\"Политика\",\"title\":\"" + title
                + "\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"priority\":0,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"url\":\"\",\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\",\"ctype\":\"news\"}";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of every row the list shows, each row bound as the list binds it. */
    private static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter rows = list.getAdapter();
        for (int p = 0; p < rows.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(p));
            rows.bindViewHolder(holder, p);
            collect(holder.itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void hotNewsListShowsTheLoadedNews() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(101, "Первая") + "," + item(102, "Вторая") + "]}"));
        HotNewsActivity screen = Robolectric.buildActivity(HotNewsActivity.class, new Intent(app, HotNewsActivity.class)
                .putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", 1L)).setup().get();
        RecyclerView list = ((HotNewsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.hot_fragment)).getRecyclerView();
        waitFor(() -> shownTexts(list).contains("Вторая"));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/api/hot_news"));
        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.contains("Первая") && texts.contains("Вторая"));
    }

    @Test
    public void searchListShowsTheFoundNews() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(201, "Выборы прошли") + "]}"));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(app, SearchActivity.class).putExtra(SearchManager.QUERY, "выборы")).setup().get();
        RecyclerView list = ((SearchBlockFragment) screen.getSupportFragmentManager().findFragmentById(R.id.search_container)).getRecyclerView();
        waitFor(() -> shownTexts(list).contains("Выборы прошли"));
        assertEquals("выборы", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("query"));
        assertTrue(shownTexts(list).toString(), shownTexts(list).contains("Выборы прошли"));
    }

    @Test
    public void storyPageShowsTheStorysNews() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(401, "Сюжет развивается") + "]}"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StoryMainPage.start(caller, 77L);
        StoryMainPage screen = Robolectric.buildActivity(StoryMainPage.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = ((StoryMainPageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment)).getRecyclerView();
        waitFor(() -> shownTexts(list).contains("Сюжет развивается"));
        assertEquals("77", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("story_id"));
        assertTrue(shownTexts(list).toString(), shownTexts(list).contains("Сюжет развивается"));
    }
}
