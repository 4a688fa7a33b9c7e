/*
 * Serves two JSON pages of cities from a MockWebServer and calls CityRepository.searchCities twice
 * with the same query. The repository builds each request from the base URL and asks for page 1
 * and then page 2. Its second result holds the first page's cities followed by the new one.
 * hasNextPage is true on page 1 of 2 and false on page 2 of 2. The same repository also writes the
 * auto-detect flag to the SharedPreferences it was given.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import cities.CityDataPaged;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** City search of the city picker: pages fetched one after another and appended per query. */
@RunWith(RobolectricTestRunner.class)
public class CityRepositoryTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a page body in the shape the repository parses: page number, total pages and the
     * result array.
     */
    private static String page(int page, int total, String cities) {
        return "{\"page\":" + page + ",\"pages_total\":" + total + ",\"result\":[" + cities + "]}";
    }

    /**
     * country_name and region_name are fixed; only id and city_name vary.
     */
    private static String city(int id, String name) {
        return "{\"id\":" + id + ",\"city_name\":\"" + name + "\",\"country_name\":\"Land\",\"region_name\":\"Region\"}";
    }

    /** A client that sends each request, whatever host the code names, to the server on this machine. */
    public static OkHttpClient toThisMachine(MockWebServer server) {
        HttpUrl local = server.url("/");
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
    }

    @Test
    public void searchFetchesTheNextPageAndAppendsItToTheCachedOnes() throws Exception {
        // Responses are served in enqueue order, one per request, so the first search gets page 1
        // and the second gets page 2.
        server.enqueue(new MockResponse().setBody(page(1, 2, city(1, "Moscow") + "," + city(2, "Mosalsk"))));
        server.enqueue(new MockResponse().setBody(page(2, 2, city(3, "Mosty"))));
        server.start();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cities", 0);
        // The base URL comes from the server, so requests reach it directly without any host
        // rewriting.
        CityRepository repository = new CityRepository(new CityPreferences(prefs), new CityHttpClient(new OkHttpClient()), server.url("/").toString());

        CityDataPaged first = repository.searchCities("Mos");
        // takeRequest returns requests in arrival order; the path shows the page and query
        // parameters the repository sent.
        assertEquals("/news/v2/getGeoObjects?page=1&query=Mos", server.takeRequest().getPath());
        assertEquals(2, first.items.size());
        assertTrue(first.hasNextPage);

        CityDataPaged second = repository.searchCities("Mos");
        assertEquals("/news/v2/getGeoObjects?page=2&query=Mos", server.takeRequest().getPath());
        // Three items: the two from page 1 kept, and the one from page 2 appended after them.
        assertEquals(3, second.items.size());
        assertEquals("Moscow", second.items.get(0).name);
        assertEquals("Mosty", second.items.get(2).name);
        assertFalse(second.hasNextPage);

        repository.setAutoDetectEnabled(true);
        // Read straight from the preferences to show that setAutoDetectEnabled writes under this
        // key.
        assertTrue(prefs.getBoolean("is_autodetect_location_enabled_key", false));
    }
}
