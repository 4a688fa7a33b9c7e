/*
 * Tests ApiManager2 against a MockWebServer. @Before starts the server and builds a SessionState
 * whose host supplier returns the server URL, with API version 5.131 and language ru, then a
 * manager over a plain OkHttpClient. The tests check that execute posts a form body to
 * /method/{name} and parses the answer, and that an error JSON becomes an ApiException. They also
 * check that the Single wrappers run the call off the main thread and deliver the result on it,
 * and that sendRequest posts a spec that does not need auth without a token.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiException;

import app.network.ParsedRequest;
import app.requests.ApiCommand;
import app.requests.ResponseParser;

import auth.token.UserAuthParser;
import auth4.AuthConfig;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** API commands run by the manager: form POSTs to {host}/method/{name}, answers read by the command's parser. */
@RunWith(RobolectricTestRunner.class)
public class ApiManager2Test {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and manager.
     */
    private final MockWebServer server = new MockWebServer();
    private ApiManager2 manager;

    @Before
    public void start() throws Exception {
        server.start();
        final String host = server.url("/").toString();
        // Settings are passed by position; the host and language are lambdas, so the server URL
        // read above is what the manager uses.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        manager = new ApiManager2(config, new OkHttpClient());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Each call builds a fresh request for users.get with user_ids=5, whose parser returns
     * response.name.
     */
    private static ParsedRequest userName() {
        ParsedRequest request = new ParsedRequest("users.get",
                json -> json.optJSONObject("response").optString("name"), "users.get");
        request.addParam("user_ids", "5");
        return request;
    }

    @Test
    public void commandIsPostedToItsMethodAndParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":{\"name\":\"Ann\"}}"));
        // The token set here is appended to the body; the secret passed alongside never appears in
        // it.
        manager.setState("tok", "sec", 3600, 5L);

        Object name = manager.execute(userName());

        assertEquals("Ann", name);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/method/users.get", recorded.getPath());
        // The body is compared whole, so the order is part of the check: the command's own params,
        // then v, lang and access_token.
        assertEquals("user_ids=5&v=5.131&lang=ru&access_token=tok", recorded.getBody().readUtf8());
    }

    @Test
    public void errorAnswerThrowsApiException() throws Exception {
        // No state is set, so this only checks that the error object's code, message and the
        // request's method end up in the exception.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":5,\"error_msg\":\"auth failed\"}}"));
        try {
            manager.execute(userName());
            fail();
        } catch (ApiException e) {
            assertEquals(5, e.code);
            assertEquals("users.get", e.apiMethod);
            assertEquals("auth failed", e.errorMessage);
        }
    }

    /** Waits for the Single's answer as the app gets it: on the main looper, idled while waiting. */
    private static <T> T await(io.reactivex.Single<T> single) throws InterruptedException {
        // test() subscribes at once. The loop polls every 20 ms for up to 10 seconds, idling the
        // main looper because the result is delivered there. On a timeout, values() is empty and
        // get(0) throws.
        TestObserver<T> result = single.test();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && result.valueCount() + result.errorCount() == 0;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.assertNoErrors().values().get(0);
    }

    @Test
    public void toSingleRunsTheCommandOnSubscribe() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":{\"name\":\"Bob\"}}"));
        assertEquals("Bob", await(ApiCommand.toSingle(userName(), manager, 0, null)));
        // A single recorded request shows the command ran once, when the Single was subscribed.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void theCallRunsOffTheMainThreadAndAnswersOnIt() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":1}"));
        AtomicReference<Thread> parsedOn = new AtomicReference<>();
        ParsedRequest request = new ParsedRequest("users.get", json -> {
            // Records the thread the parser runs on, checked against the main thread below.
            parsedOn.set(Thread.currentThread());
            return json.optInt("response");
        }, "users.get");
        TestObserver<Object> result = ApiCommand.toSingle(request, manager, 0, null).test();
        // The server already has the request while the main looper has not been idled, so no value
        // can have arrived yet.
        assertEquals("/method/users.get", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        result.assertNoValues();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && result.valueCount() == 0;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        result.assertValue(1);
        // Parsing ran on a worker thread, and the value was delivered on the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), parsedOn.get());
        assertSame(Looper.getMainLooper().getThread(), result.lastThread());
    }

    @Test
    public void plainRequestRunsOnItsMethodName() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":3}"));
        ResponseParser<Integer> count = new ResponseParser<Integer>("friends.getCount") {
            @Override
            public Integer parseResponse(JSONObject json) {
                return json.optInt("response");
            }
        };
        // The parser's method name alone gives the path /method/friends.getCount.
        assertEquals(Integer.valueOf(3), await(ResponseParser.toSingle$default(count, manager, 0, null)));
        assertEquals("/method/friends.getCount", server.takeRequest().getPath());
    }

    @Test
    public void sendRequestPostsTheSpecAndParses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"user_visible_auth\":\"yes\",\"edu_auth_url\":\"u\"}"));
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        // A spec carries a full URL instead of a method name, so the request goes to /get_config
        // on the server.
        builder.url = server.url("/get_config").toString();
        builder.requiresAuth = false;
        builder.add("app_id", "7");
        // A token is set, yet because the spec does not require auth the body holds only app_id=7.
        manager.setState("tok", null, 0, 1L);

        AuthConfig config = (AuthConfig) manager.sendRequest(new ApiRequestSpec(builder), null, UserAuthParser.PARSER);

        // The parser maps the JSON's user_visible_auth field to userVisibleAuth.
        assertEquals("yes", config.userVisibleAuth);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/get_config", recorded.getPath());
        String body = recorded.getBody().readUtf8();
        assertEquals("app_id=7", body);
        assertTrue(!body.contains("access_token"));
    }
}
