/*
 * Robolectric tests that open sign-in screens under NewsApp, either through an AuthRouter placed
 * in a VkClientAuthActivity host or by building VkBrowserActivity from the intent a call started.
 * Each test then checks which fragment sits in android.R.id.content and how it reacts to clicks.
 * Fragment work is posted to the main looper, so every step is followed by idle() before anything
 * is read. Tests that talk to a server first point the default ApiManager2 at a MockWebServer
 * through apiAt, then alternate short sleeps with idle() until the screen reflects the reply. The
 * injection container and the SDK init flag are reset after each test.
 */
package com.vk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.VkSdkCore;
import app.auth.data.EmailRequiredData;
import app.auth.session.AuthRouter;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;
import email.entry.EmailEntryFragment;
import info.LoginConfirmationFragment;
import java.util.concurrent.TimeUnit;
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
import ru.pelraro.mailnews.NewsApp;
import start.StartRunner;

/** The sign-in screens, opened under NewsApp the way the kit opens them: its router in the sign-in host, the browser host. */
@RunWith(StartRunner.class)
public class VkAuthScreensTest {

    @After
    public void stop() {
        // Clearing the container and the init flag after each test means the next test's host does
        // not inherit objects or the initialised state left by this one.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static void idle() {
        // Runs every task already queued on the main looper; fragment transactions and posted UI
        // updates take effect only then, so reads done without it could still see the previous
        // screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static AuthRouter router() {
        // Fails early if the runner started a different application, since the screens are
        // expected to run under NewsApp's setup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can take transactions right away.
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // Every screen the router opens goes into the host's android.R.id.content container, which
        // is where currentFragment and findFragmentById look.
        return new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
    }

    @Test
    public void passportOpensInTheBrowserHost() {
        // The passport is not opened in place: the call starts an activity, and the next line
        // collects the intent it started.
        VkSdkCore.INSTANCE.openPassport(RuntimeEnvironment.getApplication(), null);
        // getNextStartedActivity hands back the intent and removes it from the recorded queue; if
        // nothing was started it returns null and the build below fails.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the browser host from that very intent means the fragment it shows is chosen by
        // the intent's contents, not by the test.
        VkBrowserActivity host = Robolectric.buildActivity(VkBrowserActivity.class, started).setup().get();
        idle();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Passing String.valueOf(shown) as the message puts the actual fragment, or null, in the
        // failure output.
        assertTrue(String.valueOf(shown), shown instanceof passport.PassportFragment);
    }

    /** The router's confirmation screen: allowing the sign-in shows the confirmed status. */
    @Test
    public void routerOpensTheLoginConfirmation() {
        AuthRouter router = router();
        router.openConfirmLogin(5);
        idle();
        Fragment shown = router.currentFragment();
        assertTrue(String.valueOf(shown), shown instanceof LoginConfirmationFragment);
        LoginConfirmationFragment confirmation = (LoginConfirmationFragment) shown;
        // Clicking allow changes the status through posted work, so the looper is idled before the
        // title is read.
        confirmation.allowButton.performClick();
        idle();
        // The expected title is read from the app's string resources, so the check follows
        // whatever text the resources hold.
        assertEquals(shown.getString(ru.pelraro.mailnews.R.string.vk_login_confirmation_confirmed),
                confirmation.statusTitle.getText().toString());
    }

    /** The sign-in API (ApiManager2's default) asks the given server. */
    public static void apiAt(MockWebServer server) {
        // Base URL of the mock server, ending in a slash; each caller starts the server before
        // reaching this.
        String api = server.url("/").toString();
        // Only the api supplier ties this configuration to the mock server: it returns the
        // captured base URL each time it is called, while the language supplier always returns a
        // fixed value.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> api, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        // The new manager is not kept; the next line sets the same configuration on the manager
        // returned by getDefault.
        new ApiManager2(config, new OkHttpClient());
        ApiManager2.getDefault().setConfig(config);
    }

    /** The router's mail creation against the given server, with the name typed and the field left. */
    private static EmailEntryFragment mailCreationWithName(MockWebServer server, String name) {
        // The API is pointed at the server before the router opens the screen, so the first
        // request the screen sends already reaches the mock.
        apiAt(server);
        AuthRouter router = router();
        router.openEmailCreate(new EmailRequiredData());
        idle();
        // The cast fails with ClassCastException if the router shows any other screen.
        EmailEntryFragment shown = (EmailEntryFragment) router.currentFragment();
        shown.usernameInput.setText(name);
        // Calling the focus listener with hasFocus false stands for the user leaving the field;
        // the tests rely on this to send the name check.
        shown.usernameFocusListener.onFocusChange(shown.usernameInput, false);
        return shown;
    }

    /** The mail creation checks the typed name with the server and shows why a taken one can't be had. */
    @Test
    public void mailCreationChecksTheTypedName() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued reply refuses the name with a reason and a suggestion; the reason is the text
        // the screen must show.
        server.enqueue(new MockResponse().setBody(
                "{\"response\":{\"status\":false,\"reason\":\"The name is taken\",\"suggestions\":[\"anna.k\"]}}"));
        server.start();
        try {
            EmailEntryFragment shown = mailCreationWithName(server, "anna");

            // takeRequest waits up to ten seconds and returns null on timeout, which becomes a
            // NullPointerException below and fails the test.
            RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(sent.getPath().endsWith("/method/account.checkEmailUsername"));
            // The body is form-encoded, so the typed name appears as username=anna.
            assertTrue(sent.getBody().readUtf8().contains("username=anna"));
            // The reply arrives asynchronously, so the loop sleeps 50 ms and idles the main looper
            // until the error text fills or ten seconds pass, about 200 rounds at most; on timeout
            // the assertion below reports the empty text.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && shown.errorText.getText().length() == 0;) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("The name is taken", shown.errorText.getText().toString());
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown();
        }
    }

    /** A free name checked, continue asks the server to create that mailbox; once made, continue closes. */
    @Test
    public void mailCreationCreatesTheCheckedName() throws Exception {
        MockWebServer server = new MockWebServer();
        // A dispatcher answers every request with status true, so however many checks the typing
        // sends, and the create call after them, each gets a success.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"response\":{\"status\":true}}");
            }
        });
        server.start();
        try {
            EmailEntryFragment shown = mailCreationWithName(server, "anna");
            // The first request must be the name check triggered by leaving the field.
            assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/method/account.checkEmailUsername"));
            // Polls up to 200 rounds of 50 ms for the successful check to enable continue; the
            // click below happens either way.
            for (int i = 0; i < 200 && !shown.getContinueButton().isEnabled(); i++) {
                Thread.sleep(50);
                idle();
            }
            shown.getContinueButton().performClick();
            RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
            // Each extra check is skipped; if a further takeRequest times out it returns null and
            // the loop condition throws.
            while (sent.getPath().endsWith("/method/account.checkEmailUsername")) { // a check the typing asked again
                sent = server.takeRequest(10, TimeUnit.SECONDS);
            }
            assertTrue(sent.getPath(), sent.getPath().endsWith("/method/account.createEmail"));
            assertTrue(sent.getBody().readUtf8().contains("username=anna"));
            // After the create call succeeds, continue is expected to turn disabled, and the same
            // bounded polling waits for that.
            for (int i = 0; i < 200 && shown.getContinueButton().isEnabled(); i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue(!shown.getContinueButton().isEnabled());
        } finally {
            server.shutdown();
        }
    }

    /** The router's phone validation (the passport's check) shows where the code went; continue sends the typed code for its session. */
    @Test
    public void phoneValidationSendsTheTypedCode() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one reply is queued, an error body; the test checks just the request the screen
        // sends, not how the error is shown.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":1110,\"error_msg\":\"Incorrect code\"}}"));
        server.start();
        try {
            apiAt(server);
            AuthRouter router = router();
            // The arguments are the full phone, the masked form, the session id, a flag and null;
            // the masked form is what the subtitle must contain.
            router.openValidate("+79001234567", "+7 *** ***-45-67", "sid-1", true, null);
            idle();
            alrora.PassportFragment shown = (alrora.PassportFragment) router.currentFragment();
            assertTrue(shown.codeView.firstSubtitle.getText().toString().contains("+7 *** ***-45-67"));
            shown.codeView.codeEditText.setText("1234");
            shown.getContinueButton().performClick();

            RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(sent.getPath().endsWith("/method/auth.validatePhoneConfirm"));
            // startsWith fixes the field order; form encoding turns the leading plus into %2B, so
            // +79001234567 is sent as phone=%2B79001234567 between the session id sid-1 and the
            // typed code 1234.
            assertTrue(sent.getBody().readUtf8().startsWith("sid=sid-1&phone=%2B79001234567&code=1234"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Opening the code check through the router with ByPhone data must show LibverifyFragment with
     * a LibverifyPresenter behind it.
     */
    @Test
    public void routerOpensTheCodeCheck() {
        AuthRouter router = router();
        router.openLibVerify(new app.auth.data.AuthData.ByPhone("+79001234567", "+7 900 123-45-67", "sid-1", true, 0,
                null, false, false, false, 0));
        idle();
        Fragment shown = router.currentFragment();
        assertTrue(String.valueOf(shown), shown instanceof com.vk.auth.verification.libverify.LibverifyFragment);
        assertTrue(((com.vk.auth.verification.libverify.LibverifyFragment) shown).getPresenter()
                instanceof com.vk.auth.verification.libverify.LibverifyPresenter);
    }

    @Test
    public void blockedAppPageOpensInTheBrowserHostWithTheUsersName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        // The intent comes from VkBrowserActivity.o with AuthFragment as the class and arguments
        // built by createBlockedAppArgs from a SignUpModel.
        Intent intent = VkBrowserActivity.o(RuntimeEnvironment.getApplication(), auth.fragment.AuthFragment.class,
                auth.fragment.AuthFragment.companion.createBlockedAppArgs(new signup.SignUpModel("Anna", "tok-1", "sec-1")));
        VkBrowserActivity host = Robolectric.buildActivity(VkBrowserActivity.class, intent).setup().get();
        idle();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(shown), shown instanceof auth.fragment.AuthFragment);
        // The fragment's root view is cast to WebView; its shadow reports the last URL loaded,
        // which must be https and carry the first name from the SignUpModel.
        String url = Shadows.shadowOf((android.webkit.WebView) shown.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://") && url.contains("first_name=Anna"));
        // The model's token is expected in the fragment arguments under the key accessToken.
        assertEquals("tok-1", shown.requireArguments().getString("accessToken"));
    }
}
