package fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.profile.ProviderInfo;
import app.core4.SdkInitializer;
import app.task.ApiConfig;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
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

/** Continue as a saved user of a service the app signs in with: the silent sign-in (SilentAuthRouter through VkAuthFlow) from the click to the view. */
@RunWith(StartRunner.class)
public class FastLoginSilentSignInTest {
    private final String hostBefore = ApiConfig.apiHost;

    @After
    public void stop() {
        ApiConfig.apiHost = hostBefore;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /** The TLS of the tests' https servers: the certificate of localhost in src/test/resources/localhost.p12, which the test JVM trusts (the pom's javax.net.ssl.trustStore). */
    public static SSLSocketFactory localhostTls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(FastLoginSilentSignInTest.class.getResourceAsStream("/localhost.p12"), "changeit".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls.getSocketFactory();
    }

    /** The fast login of a started host, showing one saved user (Ann, id 42) of the FAKE_VK service; continue is clicked. */
    private static VkCustomAuthActivity continueAsSavedUser() {
        VkCustomAuthActivity host = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get();
        VkFastLoginView view = host.fastLoginView;
        ProviderInfo saved = new ProviderInfo(new UserId(42L), "uuid-1", "silent-token", 0L, "Ann", null, null, null,
                "Lee", "+79001234567", "FAKE_VK", null, 0, "ru.example.provider", null, null, 0);
        view.P.setState(new FastLoginState.LoadedUsersState(
                Collections.singletonList(new SilentAuthUiInfo(saved, null, 0, null)), 0, true));
        view.continueButton.performClick();
        return host;
    }

    /** The button is busy while the silent token is checked; an unreachable sign-in server ends it with the error line. */
    @Test
    public void unreachableServerShowsTheErrorAndFreesTheButton() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiConfig.apiHost = "localhost:" + closed.getLocalPort();
        }
        VkFastLoginView view = continueAsSavedUser().fastLoginView;
        assertTrue(view.continueButton.isLoading());

        for (int i = 0; i < 200 && view.errorMessageView.getText().length() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(view.getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_load_network_error),
                view.errorMessageView.getText().toString());
        assertFalse(view.continueButton.isLoading());
    }

    /** The sign-in server (https) takes the saved user's silent token: the auth listeners hear its access token and the host closes. */
    @Test
    public void acceptedSilentTokenSignsInAndClosesTheHost() throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(localhostTls(), false);
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"tok-42\",\"user_id\":42,\"expires_in\":0}"));
        server.start();
        List<String> heard = new ArrayList<>();
        AuthListener listener = app.auth.existing.ExistingProfileTest.listenForTokens(heard);
        try {
            ApiConfig.apiHost = "localhost:" + server.getPort();
            VkCustomAuthActivity host = continueAsSavedUser();
            for (int i = 0; i < 200 && !host.isFinishing(); i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            RecordedRequest check = server.takeRequest(1, TimeUnit.SECONDS);
            assertEquals("/check_silent_token", check.getPath());
            String sent = check.getBody().readUtf8();
            assertTrue(sent, sent.contains("token=silent-token") && sent.contains("uuid=uuid-1"));
            assertEquals(Collections.singletonList("tok-42"), heard);
            assertTrue(host.isFinishing());
        } finally {
            AuthManager.INSTANCE.removeListener(listener);
            server.shutdown();
        }
    }
}
