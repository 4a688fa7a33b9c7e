/*
 * Chains a MetricsInterceptor, built with 4 and 1000 ms and a recording callback, ahead of an
 * interceptor that answers each call itself with 200 and "{}". Two calls follow, one to an API
 * method path and one to a static file. Only the first leads to a callback, which receives the
 * count and window it was built with.
 */
package net.quameren;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsInterceptorTest {

    /**
     * Each callback call is recorded as "count/windowMillis".
     */
    private final List<String> throttled = new ArrayList<>();

    private void call(OkHttpClient client, String url) throws Exception {
        // The response is closed right away; only the interceptors' side effects matter.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
    }

    @Test
    public void onlyApiMethodCallsAreThrottled() throws Exception {
        MetricsInterceptor metrics = new MetricsInterceptor(4, 1000L,
                (count, windowMillis) -> throttled.add(count + "/" + windowMillis));
        // the API client's interceptor, then an answer made here instead of the network
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(metrics)
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create("{}", null)).build())
                .build();

        // Only the first URL's path is under /method/; the static file must leave no entry, so the
        // list holds exactly one.
        call(client, "https://api.example.test/method/users.get");
        call(client, "https://api.example.test/static/logo.png");

        assertEquals(List.of("4/1000"), throttled);
    }
}
