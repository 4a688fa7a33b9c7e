/*
 * Robolectric tests for the existing-profile screen that the auth router opens, run against a
 * local MockWebServer whose queued answers come back in order, one per request. start points the
 * API manager's config at the server, and stop clears the shared sign-up data, the server, the
 * injection container and the initializer flag, so each test begins fresh. open builds a sign-in
 * host and a profile, then routes to the screen. loginRequest taps log in and returns the first
 * request as "path body" for the tests to search.
 */
package app.auth.existing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.model.AuthResult;
import app.auth.session.AuthRouter;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import auth4.ProfileInfo;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.NewsApp;
import ru.pelraro.mailnews.R;
import screens.ExistingProfileScreenData;
import start.StartRunner;

/** The existing-profile login (with and without a password) opened by the auth router under NewsApp. */
@RunWith(StartRunner.class)
public class ExistingProfileTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and its own
     * queue of answers.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // The rest relies on the runner having started NewsApp as the application; any other
        // application fails here before the server starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        server.start();
        final String host = server.url("/").toString();
        // Arguments are positional; the supplier that returns the server's root URL is read when a
        // request is built, so every API call of the screen goes to this server.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        new ApiManager2(config, new OkHttpClient());
        // The config is set on whatever getDefault returns, so the screens' calls use the server's
        // URL.
        ApiManager2.getDefault().setConfig(config);
    }

    @After
    public void stop() throws Exception {
        // The sign-up data belongs to a singleton that outlives the test; the phone and avatar
        // flags set by tests below would leak into later tests without this reset.
        AuthManager.INSTANCE.getSignUpData().setPhone(null);
        AuthManager.INSTANCE.getSignUpData().setHasAvatar(false);
        server.shutdown();
        // Clearing the container and the initializer flag makes the next test's application start
        // initialize the SDK again.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private BaseExistingProfileFragment open(boolean hasPassword, boolean savedLogin) {
        // Profiles default to a phone that can be unbound, the case most tests need.
        return open(hasPassword, savedLogin, true);
    }

    private BaseExistingProfileFragment open(boolean hasPassword, boolean savedLogin, boolean canUnbindPhone) {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        AuthRouter router = new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
        // The last two arguments are canUnbindPhone and hasPassword; the phone here is only a
        // mask, while the full number travels in the screen data.
        ProfileInfo profile = new ProfileInfo("Anna", "Petrova", false, null, "+7 *** ***-45-67", canUnbindPhone, hasPassword);
        router.openExistingProfile(new ExistingProfileScreenData("+79001234567", profile, false, savedLogin, null));
        // Running the main looper commits the router's fragment transaction; without it,
        // currentFragment would not yet be the new screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The concrete type depends on hasPassword and savedLogin, so callers cast to the variant
        // they expect.
        return (BaseExistingProfileFragment) router.currentFragment();
    }

    private String loginRequest(BaseExistingProfileFragment screen) throws Exception {
        screen.getLoginButton().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null after 10 s with nothing sent, and the assert then fails clearly
        // instead of throwing a NullPointerException on the next line.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // Reading the body consumes it, so a request is read only once; the joined string is
        // searched with contains by the tests.
        return request.getPath() + " " + request.getBody().readUtf8();
    }

    /** Adds an auth listener that notes the access token of each sign-in it hears in heard (the fast login's test too); the caller removes it. */
    public static AuthListener listenForTokens(List<String> heard) {
        AuthListener listener = new AuthListener() {
            @Override
            public void onAuthResult(AuthResult result) {
                heard.add(result.accessToken);
            }
        };
        // The listener joins the singleton's listener list and stays there until removed, so it
        // would hear sign-ins in later tests too.
        AuthManager.INSTANCE.addListener(listener);
        return listener;
    }

    /** The typed password is sent; the server's token signs the user in: the auth listeners hear it and the sign-in host closes (a failed profile load after it does not hold it up). */
    @Test
    public void passwordProfileLogsInWithTheTypedPassword() throws Exception {
        // The first queued answer goes to the login request and carries the token the listener
        // must hear.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"access_token\":\"tok-5\",\"user_id\":42}}"));
        // The next request, the profile load, gets an error; the test shows the sign-in finishes
        // anyway.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":9,\"error_msg\":\"later\"}}"));
        List<String> heard = new ArrayList<>();
        AuthListener listener = listenForTokens(heard);
        ExistingProfilePasswordFragment screen = (ExistingProfilePasswordFragment) open(true, false);
        // The name view joins first and last name with one space.
        assertEquals("Anna Petrova", screen.nameView.getText().toString());
        ((EditText) screen.getView().findViewById(R.id.vk_password)).setText("secret");
        String sent = loginRequest(screen);
        // The username is the full phone from the screen data, form-encoded, so "+79001234567" is
        // sent as "%2B79001234567".
        assertTrue(sent, sent.contains("grant_type=password") && sent.contains("password=secret")
                && sent.contains("username=%2B79001234567"));
        // Polls for up to 10 s, idling the main looper every 50 ms so results posted from the
        // network thread are delivered; it stops as soon as a token is heard.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && heard.isEmpty();) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is removed before the assertions, so a failing assert leaves no listener
        // behind.
        AuthManager.INSTANCE.removeListener(listener);

        // Comparing with a one-element list also proves the token was delivered exactly once.
        assertEquals(Collections.singletonList("tok-5"), heard);
        assertTrue(screen.requireActivity().isFinishing());
    }

    /** "Not my account" on a profile whose phone can't be unbound: a sheet says that phone's account can't sign up. */
    @Test
    public void notMyAccountWithAFixedPhoneShowsTheUnavailableAccountSheet() {
        // Reset in stop.
        AuthManager.INSTANCE.getSignUpData().setHasAvatar(true);
        // canUnbindPhone is false, which is what turns "not my account" into the
        // unavailable-account sheet.
        BaseExistingProfileFragment screen = open(true, false, false);
        screen.notMyAccountButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Robolectric keeps the last dialog shown; null means no sheet opened at all.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        List<String> texts = new ArrayList<>();
        collectTexts(sheet.getWindow().getDecorView(), texts);
        // The expected message is formatted with the full phone from the screen data, not the
        // mask.
        assertTrue(String.valueOf(texts), texts.contains(
                screen.getString(R.string.vk_auth_sign_up_account_unavailable_message, "+79001234567")));
    }

    /**
     * Depth-first walk: a TextView, including subclasses such as buttons, adds its text, and a
     * ViewGroup passes the walk to each child in order; other views add nothing.
     */
    private static void collectTexts(android.view.View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A saved login on a profile with no password opens the no-password variant, and its log in
     * sends the sign-up data's phone field as the sid.
     */
    @Test
    public void savedLoginWithoutPasswordLogsInByTheSignUpSid() throws Exception {
        // The value stored in the phone field is the one the request must carry as sid.
        AuthManager.INSTANCE.getSignUpData().setPhone("sid-7");
        BaseExistingProfileFragment screen = open(false, true);
        assertTrue(String.valueOf(screen), screen instanceof ExistingProfileNoPasswordFragment);
        TextView phone = screen.getView().findViewById(R.id.phone_number);
        // The mask's asterisks are shown as middle dots (U+00B7), so "+7 *** ***-45-67" reads "+7
        // ··· ···-45-67".
        assertEquals("+7 \u00b7\u00b7\u00b7 \u00b7\u00b7\u00b7-45-67", phone.getText().toString());
        String sent = loginRequest(screen);
        // No password is sent in this grant; the sid stands in for it.
        assertTrue(sent, sent.contains("grant_type=without_password") && sent.contains("sid=sid-7"));
    }
}
