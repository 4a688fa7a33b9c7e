/*
 * Builds the drawer's rubric fetcher from RubricProviders, against a mock server whose address is
 * written to the api_url setting, and also checks RateStore. The first test loads rubrics from the
 * API, and call leaves out any repeated id and any unnamed rubric, while the repository keeps all
 * four raw entries. When the API then answers 500, call returns the list it loaded before. The
 * second test shows that RateStore saves rates only once they are committed, reading them back
 * through fresh instances.
 */
package ru.pelraro.mailnews.arch.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.UserInfo;
import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.storage.RateStore;

/** The drawer's rubric loader as SideBarActivity builds it, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class RubricFetcherTest {
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The settings manager singleton gets the context before any fetcher is built.
        SettingsManager.getInstance().init(context);
        server = new MockWebServer();
        server.start();
        context.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The same DisplaySettings instance feeds both the settings source and the rubrics interactor,
     * and the given RateStore goes to both the fetcher and the interactor.
     */
    private RubricFetcher fetcher(RateStore rates) {
        DisplaySettings preferences = DisplaySettings.getInstance();
        return new RubricFetcher(rates, null,
                new RubricRepository(null, RubricProviders.provideRubricStorage()),
                RubricProviders.provideRubricApi(),
                RubricProviders.provideRubricCache(),
                RubricProviders.provideSettingsSource(preferences),
                RubricProviders.provideSchedulers(),
                RubricProviders.provideRubricMapper(),
                RubricProviders.provideRubricsInteractor(rates, preferences, new UserInfo()),
                RubricProviders.provideRubricFilter());
    }

    private static List<String> names(List<Rubric> rubrics) {
        List<String> names = new ArrayList<>();
        for (Rubric rubric : rubrics) names.add(rubric.getName());
        return names;
    }

    @Test
    public void loadsFromApiDropsDuplicatesAndUnnamedThenFallsBackWhenApiFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":["
                + "{\"id\":1,\"name\":\"Politics\"},"
                + "{\"id\":2,\"name\":\"Sport\"},"
                + "{\"id\":1,\"name\":\"Politics again\"},"
                + "{\"id\":3,\"name\":\"\"}]}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        RubricFetcher fetcher = fetcher(new RateStore(context));

        // Traced: Politics (id 1) and Sport (id 2) stay, "Politics again" repeats id 1 and is
        // dropped, and the rubric with an empty name is dropped.
        assertEquals(Arrays.asList("Politics", "Sport"), names(fetcher.call()));
        // The path is compared without its query string, since the request may carry parameters.
        assertEquals("/getRubrics", server.takeRequest().getPath().split("\\?")[0]);
        // The server fails now: the list loaded before is shown.
        assertEquals(Arrays.asList("Politics", "Sport"), names(fetcher.call()));
        // The list was kept in the storage too.
        assertEquals(Arrays.asList("Politics", "Sport", "Politics again", ""),
                names(new RubricRepository(null, RubricProviders.provideRubricStorage()).load()));
    }

    @Test
    public void rateStoreKeepsCommittedRates() throws Exception {
        RateStore store = new RateStore(context);
        List<Currency> main = new com.fasterxml.jackson.databind.ObjectMapper().readValue(
                "[{\"city_id\":1,\"city\":\"Moscow\",\"currency_hint\":\"\",\"currency\":\"USD\","
                        + "\"currency_title\":\"Dollar\",\"date\":0,\"exchange\":\"\",\"exchangeTitle\":\"\","
                        + "\"image\":\"\",\"incr\":\"\",\"incr_today\":\"\",\"incr_num\":0,\"incr_num_today\":0,"
                        + "\"link\":\"\",\"rate\":90.5,\"rate_today\":90.5,\"region\":\"\"}]",
                new com.fasterxml.jackson.core.type.TypeReference<List<Currency>>() { });
        // Clearing first keeps rates left from earlier runs out of the counts below.
        store.clear();
        store.saveRates(new ArrayList<>(), main, new ArrayList<>());
        // Before commit, a fresh RateStore reads no main currencies, so saved rates reach other
        // instances only after commit.
        assertEquals(0, new RateStore(context).getMainCurrencies().size());
        store.commit();
        assertEquals("USD", new RateStore(context).getMainCurrencies().get(0).getCurrenciesName());
        // The rate 90.5 reads back as a float and is compared with a delta of 0.
        assertEquals(90.5f, new RateStore(context).getMainCurrencies().get(0).getRate(), 0f);
        assertEquals(0, new RateStore(context).getExtraCurrencies().size());
    }
}
