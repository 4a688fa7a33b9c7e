/*
 * Robolectric tests for the sign-in host's start screen and the code screen it opens, against a
 * MockWebServer whose dispatcher answers by endpoint and records each request in order as
 * "endpoint body" in heard. codeScreen types a phone, taps continue, waits for the code screen and
 * checks its layout; the two tests then enter a right or wrong code and wait for a sign-in or an
 * error. Tests assert on heard by index, so the order of requests is part of what they check.
 */
package app.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.auth.VkSdkCore;
import app.core4.SdkInitializer;
import com.vk.auth.VkAuthScreensTest;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.auth.verification.libverify.LibverifyFragment;
import dicontext.GlobalInjection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.StartRunner;

/**
 * The sign-in host's start screen under NewsApp: a typed phone is checked, the code screen opens, and its continue
 * sends the typed code: the right one signs in, a wrong one is refused (a local server answers the sign-in's requests).
 */
@RunWith(StartRunner.class)
public class LoginFragmentTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's thread and read by the test, hence copy-on-write.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                // Only the text after the last '/' is kept, so a request to ".../auth.authState"
                // is noted as "auth.authState " followed by its body.
                heard.add(path.substring(path.lastIndexOf('/') + 1) + " " + body);
                if (path.endsWith("auth.validateLogin")) {
                    // need_phone_confirm with sid-1 is what sends the start screen on to the code
                    // screen.
                    return new MockResponse().setBody("{\"response\":{\"result\":\"need_phone_confirm\",\"sid\":\"sid-1\"}}");
                }
                if (path.endsWith("auth.validatePhoneConfirm")) {
                    // Only a body with code=1234 succeeds and hands over sid-2 for the next step;
                    // any other code gets error 1110.
                    return new MockResponse().setBody(body.contains("code=1234")
                            ? "{\"response\":{\"sid\":\"sid-2\",\"next_step\":\"auth\",\"profile\":{\"first_name\":\"Anna\"}}}"
                            : "{\"error\":{\"error_code\":1110,\"error_msg\":\"Incorrect code\"}}");
                }
                if (path.endsWith("auth.authState")) {
                    return new MockResponse().setBody("{\"response\":{\"access_token\":\"tok-7\",\"user_id\":42}}");
                }
                // Any endpoint not listed above gets error 9.
                return new MockResponse().setBody("{\"error\":{\"error_code\":9,\"error_msg\":\"later\"}}");
            }
        });
        server.start();
        // The started server is handed to VkAuthScreensTest.apiAt; the asserts on heard show the
        // screens' requests reach it.
        VkAuthScreensTest.apiAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /**
     * Polls up to 10 s, idling the main looper every 20 ms; on timeout it returns quietly and the
     * caller's asserts report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The start screen with 900 123-45-67 typed: continue opens the code screen the server's answer asks for. */
    private LibverifyFragment codeScreen() throws Exception {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // Idling lets the host attach its start fragment before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Continue stays disabled until a phone is typed.
        assertFalse(login.getContinueButton().isEnabled());
        // Only the national part is typed; the first request shows the country code added, as
        // login=%2B79001234567.
        login.phoneView.f.setText("900 123-45-67");
        assertEquals("Continue", login.getContinueButton().getText().toString());
        login.getContinueButton().performClick();
        await(() -> host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LibverifyFragment);
        // The first recorded request must be the login check.
        assertTrue(heard.get(0), heard.get(0).startsWith("auth.validateLogin login=%2B79001234567"));
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        LibverifyFragment code = (LibverifyFragment) shown;
        // the shell's shadow strip is a few dp high: the content shows and continue stays on screen
        assertTrue(code.getContentScrollView().getHeight() > code.getView().findViewById(ru.pelraro.mailnews.R.id.appbar_shadow).getHeight());
        // The button ends within the fragment's view, so it is reachable.
        assertTrue(code.getContinueButton().getBottom() <= code.getView().getHeight());
        assertEquals(View.VISIBLE, code.codeView.codeEditText.getVisibility());
        return code;
    }

    @Test
    public void theRightCodeSignsIn() throws Exception {
        LibverifyFragment code = codeScreen();
        code.codeView.codeEditText.setText("1234");
        code.getContinueButton().performClick();
        // Waits up to 10 s for the SDK to report a signed-in user.
        await(() -> VkSdkCore.INSTANCE.isLoggedIn());

        assertTrue(VkSdkCore.INSTANCE.isLoggedIn());
        // The second request confirms the code with the sid from the login check.
        assertTrue(heard.get(1), heard.get(1).startsWith("auth.validatePhoneConfirm sid=sid-1&phone=%2B79001234567&code=1234"));
        // The third request signs in without a password, using sid-2 from the confirm answer.
        assertTrue(heard.get(2), heard.get(2).startsWith("auth.authState") && heard.get(2).contains("grant_type=without_password")
                && heard.get(2).contains("sid=sid-2"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        LibverifyFragment code = codeScreen();
        code.codeView.codeEditText.setText("0000");
        code.getContinueButton().performClick();
        // Either a dialog or a toast counts as the screen showing the refusal.
        await(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null);

        assertTrue(ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null);
        // Only the login check and the refused confirm were sent; no sign-in request followed.
        assertEquals(2, heard.size());
        assertFalse(VkSdkCore.INSTANCE.isLoggedIn());
        // The host stays open so the user can try again.
        assertFalse(code.requireActivity().isFinishing());
    }
}
