/*
 * Runs PushMeHubWorker directly, outside WorkManager, against a MockWebServer acting as the push
 * hub. setUp starts the server and a global Koin app whose only definition is a PushMeHubClient
 * singleton over a plain OkHttpClient; tearDown stops both. The tests check the request the worker
 * sends to a link from its input data. They also check that a missing link or a failing hub still
 * ends in success.
 */
package ru.pelraro.mailnews.work;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notifications.PushMeHubClient;

@RunWith(RobolectricTestRunner.class)
public class PushMeHubWorkerTest {

    private final MockWebServer hub = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        hub.start();
        PushMeHubClient client = new PushMeHubClient(new OkHttpClient());
        Module module = new Module(false);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushMeHubClient.class),
                null, (scope, params) -> client, Kind.Singleton, Collections.emptyList())));
        KoinApplication app = KoinApplication.Companion.init();
        app.modules(module);
        // Starts the global Koin context, so the client can be looked up without a container.
        GlobalContext.INSTANCE.startKoin(app);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping Koin lets the next setUp start it again, since a second start while one is
        // running is refused.
        GlobalContext.INSTANCE.stopKoin();
        hub.shutdown();
    }

    private ListenableWorker.Result run(Data input) throws Exception {
        // Each run gets a fresh random id and no tags, and one executor serves both background and
        // task execution.
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The worker is constructed directly, and its result future is waited on for up to 10
        // seconds.
        return new PushMeHubWorker(RuntimeEnvironment.getApplication(), params).startWork().get(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsTheActionToTheHubLink() throws Exception {
        // The queued 200 answers the single request the worker makes.
        hub.enqueue(new MockResponse().setResponseCode(200));
        String link = hub.url("/ack/42").toString();

        // createInputData packs the link and the action label into the worker's input Data.
        ListenableWorker.Result result = run(PushMeHubWorker.Companion.createInputData(link, "show push notification"));

        assertEquals(ListenableWorker.Result.success(), result);
        RecordedRequest request = hub.takeRequest(10, TimeUnit.SECONDS);
        // The action is sent as a GET to exactly the link's path.
        assertEquals("GET", request.getMethod());
        assertEquals("/ack/42", request.getPath());
    }

    @Test
    public void withoutLinkNothingIsSentAndAHubErrorIsNotThrown() throws Exception {
        // With empty input there is no link, so no request is made, and the result is still
        // success.
        assertEquals(ListenableWorker.Result.success(), run(Data.EMPTY));
        assertEquals(0, hub.getRequestCount());

        // A 500 from the hub is requested once and not retried, and the result stays success.
        hub.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(ListenableWorker.Result.success(),
                run(PushMeHubWorker.Companion.createInputData(hub.url("/ack").toString(), "open")));
        assertEquals(1, hub.getRequestCount());
    }
}
