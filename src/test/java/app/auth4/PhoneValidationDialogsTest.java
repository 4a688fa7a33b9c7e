package app.auth4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.callbacks.StateItem;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import auth4.ValidatePhoneCheckResponse;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.StartRunner;

/** Phone validation over an activity: a phone step asks the server to validate the session's phone and goes on with its answer. */
@RunWith(StartRunner.class)
public class PhoneValidationDialogsTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void phoneStepOpensThePhoneEntryWithTheServersSession() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"response\":{\"sid\":\"sid-3\",\"phone_mask\":\"+7 *** ***-45-67\"}}"));
        server.start();
        try {
            String api = server.url("/").toString();
            SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131",
                    null, null, null, null, null, null, null, null, false, null, 3, () -> api, () -> "ru", null, null,
                    0L, 0L, null, null, null, null, null, null);
            new ApiManager2(config, new OkHttpClient());
            ApiManager2.getDefault().setConfig(config);
            VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
            PhoneValidationDialogs.show(null, host, new ValidatePhoneCheckResponse(1, "+7 *** ***-45-67", "sid-1"),
                    true, false, null, 24);
            for (int i = 0; i < 100 && host.getSupportFragmentManager().findFragmentByTag("ENTER_PHONE") == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }

            Fragment entry = host.getSupportFragmentManager().findFragmentByTag("ENTER_PHONE");
            assertEquals("sid-3", ((StateItem) entry.getArguments().getParcelable("state")).key);
            RecordedRequest request = server.takeRequest();
            assertTrue(request.getPath().endsWith("/method/auth.validatePhone"));
            assertTrue(request.getBody().readUtf8().contains("sid=sid-1"));
        } finally {
            server.shutdown();
        }
    }
}
