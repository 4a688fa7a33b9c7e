/*
 * Robolectric tests that run the sign-up's confirm step and follow the screens it opens, against a
 * MockWebServer whose dispatcher picks each answer from the request's path and body and records
 * every body in sent. confirmPhone builds a confirmed-phone answer whose profile has a password,
 * runs ConfirmStep in the given host and returns the password screen the step opened. Each test
 * then taps log in, forgot password or verify by phone, and polls the main looper until the host
 * finishes, a sign-in event is tracked, or a tagged fragment appears. start and stop reset the
 * server and the SDK's shared state around each test.
 */
package app.auth.existing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics4.Analytics;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import app.auth.AuthCallbacks;
import app.auth.AuthManager;
import app.auth.PhoneConfirmedInfo;
import app.auth.SignUpFlow;
import app.auth.SignUpStrategyInfo;
import app.auth.config.AuthConfigHolder;
import app.auth.data.AuthData;
import app.auth.password2.DefaultPasswordPresenter;
import app.auth.password2.FullscreenPasswordData;
import app.core.AppContext;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import auth4.ProfileInfo;
import auth4.VkAuthConfirmResponse;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;
import events.AuthEvent;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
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
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** The sign-up's steps open the app's screens through the sign-in host's router; a password sign-in stores its session and ends the host. */
@RunWith(StartRunner.class)
public class SignUpRouterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's thread while the test thread reads, hence a
     * copy-on-write list.
     */
    private final List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body can be read only once, so it is kept as a string for both the record
                // and the checks.
                String body = request.getBody().readUtf8();
                sent.add(body);
                // Both grant types are answered with the same token, so a sign-in by password and
                // one by confirmation sid both succeed.
                boolean signIn = body.contains("grant_type=password") || body.contains("grant_type=phone_confirmation_sid");
                boolean profile = request.getPath().contains("account.getProfileShortInfo");
                // the phone validation of a session: a new validation session for the account's phone
                boolean validate = request.getPath().contains("auth.validatePhone") && body.contains("sid=sid-1");
                // Checked in order: a sign-in body wins over the path, then the profile path, then
                // phone validation; anything else gets error 5.
                return new MockResponse().setBody(signIn ? "{\"response\":{\"access_token\":\"tok-1\",\"user_id\":42}}"
                        : profile ? "{\"response\":{\"first_name\":\"Anna\",\"last_name\":\"Petrova\"}}"
                        : validate ? "{\"response\":{\"sid\":\"sid-3\",\"phone_mask\":\"+7 *** ***-45-67\"}}"
                        : "{\"error\":{\"error_code\":5,\"error_msg\":\"no profile here\"}}");
            }
        });
        server.start();
        // The server's root URL, read lazily by the config's host supplier below.
        final String host = server.url("/").toString();
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        new ApiManager2(config, new OkHttpClient());
        // The config is set on whatever getDefault returns, so the screens reach this server.
        ApiManager2.getDefault().setConfig(config);
    }

    @After
    public void stop() throws Exception {
        // The container and flag are cleared so the next test's start initializes the SDK again.
        server.shutdown();
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /** A confirmed phone whose profile the server found: the sign-up's confirm step hands it to the router. */
    private ExistingProfilePasswordFragment confirmPhone(androidx.fragment.app.FragmentActivity host) {
        // The last two arguments, canUnbindPhone and hasPassword, are both true, so the profile
        // has a password.
        ProfileInfo profile = new ProfileInfo("Anna", "Petrova", false, null, "+7 *** ***-45-67", true, true);
        // The answer carries sid-1 and the SHOW_WITH_PASSWORD step, which is what makes the router
        // open the password variant.
        VkAuthConfirmResponse answer = new VkAuthConfirmResponse("sid-1", profile, null, null, null, null, null, false,
                null, VkAuthConfirmResponse.SignUpStep.SHOW_WITH_PASSWORD);
        // The full phone, its formatted form and the same sid-1 as the answer.
        AuthData.ByPhone phone = new AuthData.ByPhone("+79001234567", "+7 900 123-45-67", "sid-1", false, 0, null,
                false, false, false, 0);
        // The flow takes the sign-up router from AuthConfigHolder and the singleton's sign-up
        // data.
        SignUpFlow flow = new SignUpFlow(host, AuthManager.INSTANCE.getSignUpData(), AuthConfigHolder.getSignUpRouter(),
                new SignUpStrategyInfo());
        // The answer's own next step is passed on, so the step and the answer agree.
        new SignUpFlow.SignUpStep.ConfirmStep(new PhoneConfirmedInfo(phone, answer, AuthCallbacks.Defaults.DEFAULT,
                answer.nextStep), flow).execute();
        // Idling commits the fragment transaction, so the lookup by tag below can find the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // null if the screen did not open; a ClassCastException if the other variant did.
        return (ExistingProfilePasswordFragment) host.getSupportFragmentManager().findFragmentByTag("EXISTING_PROFILE");
    }

    @Test
    public void confirmedPhoneOfAKnownProfileOpensTheExistingProfile() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        ExistingProfilePasswordFragment screen = confirmPhone(host);
        assertEquals("Anna Petrova", screen.nameView.getText().toString());
        // The presenter keeps the full phone, not the profile's mask.
        assertEquals("+79001234567", ((ExistingProfilePresenter) screen.getPresenter()).phoneNumber);
    }

    /** With only the fast-login host open, the known profile's screen opens over it; its log in sends the confirmation's sid. */
    @Test
    public void existingProfileOverTheFastLoginSignsInWithTheSid() throws Exception {
        // Only this other host is built, so the screen has no standard sign-in host beneath it.
        com.vk.auth.main.VkCustomAuthActivity host = Robolectric.buildActivity(com.vk.auth.main.VkCustomAuthActivity.class).setup().get();
        ExistingProfilePasswordFragment screen = confirmPhone(host);
        ((EditText) screen.getView().findViewById(R.id.vk_password)).setText("secret");
        screen.getLoginButton().performClick();
        // Polls up to 10 s, idling the looper every 50 ms so the network result reaches the main
        // thread, until the host starts finishing.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !host.isFinishing();) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The dispatcher gave this grant type the token, so a matching body means the
        // confirmation's sid and the typed password were sent together.
        assertTrue(sent.stream().anyMatch(b -> b.contains("sid=sid-1") && b.contains("grant_type=phone_confirmation_sid")
                && b.contains("password=secret")));
        assertTrue(host.isFinishing()); // signed in
    }

    @Test
    public void passwordSignInStoresTheSession() throws Exception {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        ExistingProfilePasswordFragment screen = confirmPhone(host);
        ((EditText) screen.getView().findViewById(R.id.vk_password)).setText("secret");
        // The tracker's list is shared across the whole run; events are checked only from index
        // before on, so earlier tests' sign-ins do not count.
        List<Analytics.Event> events = Analytics.tracker.events;
        int before = events.size();
        screen.getLoginButton().performClick();
        // A fresh sublist is taken on each check, so it covers events added since the last pass.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !tracked(events.subList(before, events.size()));) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The sign-up model's step after the token: the session and the profile the server answers are stored, and
        // the sign-in is told by its kind.
        assertTrue(tracked(events.subList(before, events.size())));
        // The same token the dispatcher sent for a sign-in.
        assertEquals("tok-1", AppContext.INSTANCE.getManager().getCurrentSession().token);
        // The full name joins the profile answer's first and last names.
        assertEquals("Anna Petrova", ((app.auth.UserStorage) app.auth.VkSdkCore.INSTANCE.getSettingsStorage())
                .getProfileInfo().getFullName());
        // The host ends with the result; the screen shows no incorrect-login error.
        assertTrue(host.isFinishing());
        assertEquals("", screen.errorView.getText().toString());
        // The host's result intent carries the token for its caller.
        assertEquals("tok-1", Shadows.shadowOf(host).getResultIntent().getStringExtra(VkClientAuthActivity.EXTRA_ACCESS_TOKEN));
    }

    /** Forgot password on the existing profile's screen opens the restore page for its phone over the sign-in host. */
    @Test
    public void forgotPasswordOpensTheRestorePage() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // The test fails with a ClassCastException if the confirm step opened the no-password
        // variant.
        confirmPhone(host).getView().findViewById(R.id.existing_fragment_forget_password).performClick();
        // Robolectric records activities started from the host; null here means no page was
        // opened.
        Intent page = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VkBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The login query is the full phone, form-encoded, "+" becoming "%2B".
        assertTrue(page.getBundleExtra("fragment_args").getString("key_url").endsWith("/restore/?login=%2B79001234567"));
    }

    /** Verify by phone on the password screen of a login that is no phone: the server's validation session opens the validation screen. */
    @Test
    public void loginToValidateOpensTheValidationScreen() throws Exception {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // Arguments are login, loginIsPhone, sessionId and canVerifyByPhone: the login "anna" is
        // no phone, and phone verification is allowed.
        DefaultPasswordPresenter presenter = new DefaultPasswordPresenter(new FullscreenPasswordData("anna", false, "sid-1", true));
        // The presenter is given no host; the test looks for the validation screen in the activity
        // built above.
        presenter.onVerifyByPhone();
        // Polls up to 10 s until a fragment tagged VALIDATE is present.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && host.getSupportFragmentManager().findFragmentByTag("VALIDATE") == null;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle args = host.getSupportFragmentManager().findFragmentByTag("VALIDATE").getArguments();
        // sid-3 is the dispatcher's validation answer, given only because the request carried
        // sid-1.
        assertEquals("sid-3", args.getString("validationSid"));
        // The mask's asterisks arrive as middle dots.
        assertEquals("+7 \u00b7\u00b7\u00b7 \u00b7\u00b7\u00b7-45-67", args.getString("phoneMask"));
    }

    private static boolean tracked(List<Analytics.Event> events) {
        // The monitor of the tracker's list is held while the sublist view is walked.
        synchronized (Analytics.tracker.events) {
            for (Analytics.Event event : events) {
                // True on the first event of this kind; the list's order and any other events do
                // not matter.
                if (event.type == AuthEvent.AuthEventType.AUTH_BY_LOGIN) {
                    return true;
                }
            }
            return false;
        }
    }
}
