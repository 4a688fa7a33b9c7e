/*
 * Builds a paged news loader for a sub-rubric as the article pager does. It combines a page key
 * source over the database with a combined source made of a local source and a remote source, both
 * using the same mappers and SessionManager. The test fetches page 1 from the mock server,
 * triggers page 2 by reading near the end, and then shows that a new loader reuses the stored page
 * 1 without a request until the session asks for a refresh. The steps share state through the
 * database and the session field, so their order matters.
 */
package ru.pelraro.mailnews.arch.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.paging.PagedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.mappers.RubricMappers;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.session.SessionManager;
import ru.pelraro.mailnews.arch.sources.CombinedSource;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;

/** A sub-rubric's paged news as the article pager builds its loader, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class PagedNewsLoaderTest {
    private MockWebServer server;
    private Context context;
    private DatabaseService database;
    private MailnewsApi api;
    /**
     * One session is shared by every loader built in a test, so setRefreshRequired on it reaches
     * the next loader built.
     */
    private final SessionManager session = new SessionManager();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        context.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/").toString()).commit();
        database = new DatabaseService(context, new SupportDatabase(context));
        NetworkModule network = new NetworkModule();
        api = network.providesApi(network.providesHttpClient(), new StorageModule().providesSettingsProvider(context));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * image_full carries "img" plus the id so the test can see that field come back through
     * getImage.
     */
    private static String news(long id) {
        return "{\"date\":1,\"id\":" + id + ",\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\","
                + "\"image_full\":\"img" + id + "\",\"is_main\":0,\"priority\":0,\"rubric_id\":7,\"rubric_title\":\"Sport\","
                + "\"source\":\"src\",\"sourceUrl\":\"\",\"textPreview\":\"\",\"title\":\"t" + id + "\",\"url\":\"\"}";
    }

    private PagedNewsLoader loader() {
        return new PagedNewsLoader(new SubRubricPageKeySource(database), new CombinedSource(
                new SubRubricLocalSource(database, RubricMappers.subEntityMapper(session, context, null),
                        RubricMappers.storageMapper(database), RubricMappers.settingsMapper(session)),
                new SubRubricRemoteSource(database, api, RubricMappers.subResponseMapper(),
                        RubricMappers.subEntityMapper(session, context, null),
                        RubricMappers.storageMapper(database), RubricMappers.settingsMapper(session))));
    }

    private static PagedList<ArticleEntity> first(PagedNewsLoader loader) {
        final List<PagedList<ArticleEntity>> out = new ArrayList<>();
        // The key's 7 is the rubric id, which appears as rubric_id=7 in the request path. Like the
        // main page test, this reads the first emitted list right after subscribing.
        loader.load(Collections.singletonList(NewsEntityKey.create(7L, -1))).a(out::add, Throwable::printStackTrace);
        return out.get(0);
    }

    private static List<Long> ids(PagedList<ArticleEntity> list) {
        final List<Long> ids = new ArrayList<>();
        for (ArticleEntity entity : list) ids.add(entity.getId());
        return ids;
    }

    @Test
    public void loadsFirstPageThenNextWhenReadNearEndAndReusesStoredPageUntilRefresh() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"page\":1,\"pages_total\":2,\"result\":[" + news(1) + "," + news(2) + "]}"));
        server.enqueue(new MockResponse().setBody("{\"page\":2,\"pages_total\":2,\"result\":[" + news(3) + "]}"));
        final PagedNewsLoader loader = loader();

        final PagedList<ArticleEntity> list = first(loader);
        assertEquals(Arrays.asList(1L, 2L), ids(list));
        assertEquals("img1", list.get(0).getImage());
        assertEquals("/getRubricsNews?rubric_id=7&page=1", server.takeRequest().getPath());

        // With two items loaded, reading around index 1 touches the last one, which asks for the
        // next page.
        list.loadAround(1);
        // Waits at most 10 seconds, idling the main looper every 20 ms so the fetched page is
        // posted into the list, until it holds three items.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && list.size() < 3;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(list));
        assertEquals("/getRubricsNews?rubric_id=7&page=2", server.takeRequest().getPath());
        loader.close();

        // The stored first page is shown again without asking the server...
        assertEquals(Arrays.asList(1L, 2L), ids(first(loader())));
        // Still two requests, pages 1 and 2, so the new loader got page 1 from the database.
        assertEquals(2, server.getRequestCount());

        // ...until the session asks for a refresh.
        session.setRefreshRequired(true);
        server.enqueue(new MockResponse().setBody("{\"page\":1,\"pages_total\":1,\"result\":[" + news(4) + "]}"));
        // After the refresh request, the new loader fetches page 1 again and shows only news 4 in
        // place of the stored 1 and 2, making three requests in all.
        assertEquals(Collections.singletonList(4L), ids(first(loader())));
        assertEquals(3, server.getRequestCount());
    }
}
