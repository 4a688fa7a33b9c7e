/*
 * Builds the main page repository by hand from the network module, a database service and the main
 * page mappers, pointing the API at a mock server through the stored api_url setting. It then
 * loads the page twice. The first response holds hot news and two categories, which the repository
 * turns into a single ArticleChunk: hot news first, then each category's news in order. The second
 * response is an empty object and yields an empty list.
 */
package ru.pelraro.mailnews.arch.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import ru.pelraro.mailnews.arch.data.entities.ArticleChunk;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.mappers.MainPageMappers;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.session.SessionManager;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;

/** The main page as the article pager loads it in one go, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class MainPageRepositoryTest {
    private MockWebServer server;
    private MainPageRepository repository;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        // The URL is committed before the API is built below so that requests go to the mock
        // server.
        context.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/").toString()).commit();
        DatabaseService database = new DatabaseService(context, new SupportDatabase(context));
        NetworkModule network = new NetworkModule();
        MailnewsApi api = network.providesApi(network.providesHttpClient(), new StorageModule().providesSettingsProvider(context));
        SessionManager session = new SessionManager();
        // One SessionManager instance is shared by the entity and chunk mappers.
        repository = new MainPageRepository(api, database, MainPageMappers.itemMapper(null),
                MainPageMappers.entityMapper(database, session, context, null),
                MainPageMappers.chunkMapper(database, null, session, context, null));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String news(long id) {
        return "{\"date\":1,\"id\":" + id + ",\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\","
                + "\"image_full\":\"\",\"is_main\":0,\"priority\":0,\"rubric_id\":7,\"rubric_title\":\"Sport\","
                + "\"source\":\"src\",\"sourceUrl\":\"\",\"textPreview\":\"\",\"title\":\"t" + id + "\",\"url\":\"\"}";
    }

    /**
     * Subscribes with a success and an error callback and returns the first emitted list. Because
     * out is read right after the call, this relies on load reporting synchronously; an error
     * leaves out empty, so get(0) throws.
     */
    private List<ArticleEntity> load() {
        final List<List<ArticleEntity>> out = new ArrayList<>();
        repository.load(Collections.emptyList()).a(out::add, Throwable::printStackTrace);
        return out.get(0);
    }

    @Test
    public void hotNewsThenEachCategoryInOneChunkAndNothingForAnEmptyPage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"hot_news\":[" + news(1) + "],\"categories_main\":["
                + "{\"id\":10,\"name\":\"A\",\"result\":[" + news(2) + "," + news(3) + "]},"
                + "{\"id\":11,\"name\":\"B\",\"result\":[" + news(4) + "]}]}"));
        // This second response is the one consumed by the last load call in the test.
        server.enqueue(new MockResponse().setBody("{}"));

        final List<ArticleEntity> loaded = load();
        assertEquals(1, loaded.size());
        final List<Long> ids = new ArrayList<>();
        for (ArticleEntity entity : ((ArticleChunk) loaded.get(0)).getItems()) ids.add(entity.getId());
        // Traced: hot news gives 1, category A gives 2 and 3, category B gives 4, so the chunk's
        // items are 1, 2, 3, 4.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids);
        assertEquals("/getMainPage", server.takeRequest().getPath());

        assertTrue(load().isEmpty());
    }
}
