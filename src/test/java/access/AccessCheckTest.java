/*
 * Drives the access check and the auth confirmation screens end to end against a local
 * MockWebServer. start() points the API client at that server and registers a listener that
 * records each AuthListener callback as text in heard. stop() undoes the shared global state so
 * each test starts clean. The check tests open the screen in a browser host, type a code, press
 * continue, then read both the request the server received and what the listener heard. The
 * confirmation tests show the fragment through an AuthRouter and inspect its presenter directly.
 */
package access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.session.AuthRouter;
import app.authconfirm.AuthConfirmFragment;
import app.authconfirm.AuthConfirmPresenter;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import auth.verification.AuthFlowFragment;
import auth.verification.AuthState;
import auth4.AuthConfirmResponse;
import authdata.AuthData;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import ru.pelraro.mailnews.NewsApp;
import start.StartRunner;

/** The access check and the auth confirmation, opened under NewsApp in the kit's hosts. */
@RunWith(StartRunner.class)
public class AccessCheckTest {
    /**
     * A test that presses continue queues its one answer here first; the check reads whatever the
     * server returns.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Listener calls in arrival order, so a test compares the whole list as one string, e.g.
     * "[passed tok-9]".
     */
    private final List<String> heard = new ArrayList<>();
    private final AuthListener listener = new AuthListener() {
        @Override
        public void onCheckAccessPassed(String token) {
            heard.add("passed " + token);
        }

        @Override
        public void onCheckAccessCancelled() {
            heard.add("cancelled");
        }
    };

    @Before
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        server.start();
        final String host = server.url("/").toString();
        // The host supplier returns the mock server's base URL, so the check's request reaches the
        // local server instead of the network.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        new ApiManager2(config, new OkHttpClient());
        ApiManager2.getDefault().setConfig(config);
        AuthManager.INSTANCE.addListener(listener);
    }

    @After
    public void stop() throws Exception {
        AuthManager.INSTANCE.removeListener(listener);
        // AuthManager.INSTANCE outlives each test, so the sign-up fields that the email sign-up
        // test writes are cleared here and later tests never see them.
        AuthManager.INSTANCE.getSignUpData().confirmationId = null;
        AuthManager.INSTANCE.getSignUpData().setLastName(null);
        server.shutdown();
        // Resetting the injection container and SdkInitializer.initialized leaves no global setup
        // from this test for the next one to find.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static Bundle args(String sid) {
        Bundle args = new Bundle();
        args.putString(AuthFlowFragment.KEY_SID, sid);
        // The validation state carries the same sid as the KEY_SID argument, so both values the
        // screen reads agree.
        args.putParcelable(AuthFlowFragment.KEY_AUTH_STATE, new AuthState.ValidationState("tok", false, sid));
        return args;
    }

    private ActivityController<VkBrowserActivity> openCheck() {
        // setup() runs the host through create, start and resume, so the check's fragment is
        // attached and its views exist when this returns.
        return Robolectric.buildActivity(VkBrowserActivity.class,
                VkBrowserActivity.o(RuntimeEnvironment.getApplication(), CheckAccessActivity.class, args("sid-1"))).setup();
    }

    private static CheckAccessActivity check(VkBrowserActivity host) {
        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The failure message is the fragment that was found, so a mismatch shows what the host
        // actually put in the content container.
        assertTrue(String.valueOf(shown), shown instanceof CheckAccessActivity);
        return (CheckAccessActivity) shown;
    }

    /** The API call answers on the main looper: sleeps briefly and idles it until done. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to ten seconds and never fails on its own when the deadline passes; the
        // caller's assertions after it report the timeout.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rightCodePassesTheTokenAndClosesTheCheck() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":{\"value\":\"tok-9\"}}"));
        ActivityController<VkBrowserActivity> controller = openCheck();
        CheckAccessActivity check = check(controller.get());
        assertNull(controller.get().getSupportActionBar()); // the check's own toolbar is the one bar

        // Typing into the code field and clicking continue takes the same path a user's press
        // does.
        check.codeView.codeEditText.setText("123456");
        check.getContinueButton().performClick();
        await(() -> controller.get().isFinishing());

        String body = server.takeRequest().getBody().readUtf8();
        // The sid from the arguments is sent as the token parameter, alongside the typed code.
        assertTrue(body, body.contains("token=sid-1") && body.contains("code=123456"));
        assertTrue(controller.get().isFinishing());
        // Destroying the host after a success must add no cancellation: heard holds only the
        // passed event, carrying the token from the answer's value.
        controller.destroy();
        assertEquals("[passed tok-9]", heard.toString());
    }

    @Test
    public void refusedCodeKeepsTheCheckOpen() throws Exception {
        // An API error answer with code 15 stands in here for a wrong code.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":15,\"error_msg\":\"wrong code\"}}"));
        ActivityController<VkBrowserActivity> controller = openCheck();
        CheckAccessActivity check = check(controller.get());

        check.codeView.codeEditText.setText("000000");
        check.getContinueButton().performClick();
        // Either a dialog or a toast counts as the error being shown, so the test does not depend
        // on which one the screen uses.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        assertFalse(controller.get().isFinishing());
        assertTrue(heard.isEmpty());
        // Exactly one request shows that a refused code is not retried on its own.
        assertEquals(1, server.getRequestCount());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
    }

    @Test
    public void leavingWithoutACodeCancelsTheCheck() {
        ActivityController<VkBrowserActivity> controller = openCheck();
        check(controller.get());
        // Leaving through pause, stop and destroy without pressing continue reports exactly one
        // cancellation.
        controller.pause().stop().destroy();
        assertEquals("[cancelled]", heard.toString());
    }

    private static AuthConfirmFragment openConfirmation(Bundle args) {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        AuthRouter router = new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
        router.showFragment(new AuthRouter.OpenInfo(new AuthConfirmFragment(), "AUTH_CONFIRM", args,
                false, false, false, 56));
        // Idling the main looper lets any work that showFragment posted run before currentFragment
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = router.currentFragment();
        assertTrue(String.valueOf(shown), shown instanceof AuthConfirmFragment);
        return (AuthConfirmFragment) shown;
    }

    @Test
    public void confirmationOpensInTheSignInHostBoundToItsPresenter() {
        AuthConfirmFragment shown = openConfirmation(args("sid-2"));
        AuthConfirmPresenter presenter = (AuthConfirmPresenter) shown.getPresenter();
        // The presenter is bound to this very fragment. It holds the sid from the arguments and no
        // code state, since args puts none.
        assertSame(shown, presenter.getView());
        assertEquals("sid-2", presenter.sid);
        assertNull(presenter.getCodeState());
    }

    @Test
    public void confirmedEmailSignUpKeepsTheConfirmationForTheNextStep() {
        Bundle args = args("sid-3");
        // Replacing the auth state turns the same arguments into an email sign-up.
        args.putParcelable(AuthFlowFragment.KEY_AUTH_STATE,
                new AuthState.SignUpState(new AuthData.Email("anna", "anna@example.org", "sid-3")));
        AuthConfirmPresenter presenter = (AuthConfirmPresenter) openConfirmation(args).getPresenter();

        // The confirmation answer is fed in directly, with no network; the presenter stores its id
        // in the shared sign-up data.
        presenter.onConfirmResponse(new AuthConfirmResponse(new AuthConfirmResponse.Confirmation("conf-1")));

        assertEquals("conf-1", AuthManager.INSTANCE.getSignUpData().confirmationId);
        // The email data's first value ends up as the sign-up last name.
        assertEquals("anna", AuthManager.INSTANCE.getSignUpData().getLastName());
    }
}
