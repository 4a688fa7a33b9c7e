/*
 * Drives the fast-login view inside VkCustomAuthActivity by clicking its buttons. Each test then
 * checks one outcome: the host finishing, an event posted, an activity or fragment started, a
 * toast shown, or a change in the size of view.P.disposables. Every test opens a fresh host after
 * clearing the analytics events, so tracked() sees only that test's events, and the container and
 * SDK flag are reset afterwards. A saved user is put in place by setting a LoadedUsersState with
 * one ProviderInfo before clicking continue.
 */
package fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.os.Looper;
import analytics4.Analytics;
import app.auth.profile.ProviderInfo;
import app.core4.SdkInitializer;
import app.countries2.Country;
import app.phone.VkAuthPhone;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import events.AuthEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import start.StartRunner;

/** The fast-login view's buttons: each click reaches the presenter's step (fastlogin.FastLoginClickListener). */
@RunWith(StartRunner.class)
public class FastLoginClicksTest {
    private VkFastLoginView view;

    @Before
    public void open() {
        Analytics.tracker.events.clear();
        view = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get().fastLoginView;
    }

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /** The host activity's own callback hears "another way" and closes the sign-in. */
    @Test
    public void anotherAccountClosesTheHost() {
        view.anotherAccountView.performClick();

        assertTrue(((VkCustomAuthActivity) view.getContext()).isFinishing());
        assertTrue(tracked(AuthEvent.AuthEventType.CHOOSE_ANOTHER_WAY));
    }

    @Test
    public void continueAsTheSavedUserStartsTheSilentSignIn() {
        List<Object> posted = new ArrayList<>();
        // Subscribing before the click catches the event, which is posted during
        // continueAsSavedUserOf.
        view.P.events.observe().subscribe(posted::add);
        // With a null service the saved user takes the silent path, which posts SilentAuthEvent.
        continueAsSavedUserOf(null);

        assertEquals(Collections.singletonList(SilentAuthEvent.INSTANCE), posted);
        assertTrue(tracked(AuthEvent.AuthEventType.AUTH_FAST_SILENT));
    }

    /** The sign-in server drops the connection: the phone check's failure comes back as the network toast. */
    @Test
    public void continueWithAPhoneAsksThePhoneCheck() throws Exception {
        MockWebServer server = new MockWebServer();
        // DISCONNECT_AT_START closes the socket before any reply, so the phone check fails as a
        // network error and not as an API refusal.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.start();
        com.vk.auth.VkAuthScreensTest.apiAt(server);
        view.P.setState(new FastLoginState.EnterLoginState(new VkAuthPhone(new Country(1, "7", "RU", "Russia"), "9001234567"),
                true, false, false, null, 28));
        // This is the count before the click; the phone check adds one disposable.
        int running = view.P.disposables.size();
        view.continueButton.performClick();
        // Polls for up to ten seconds for a toast, idling the main looper so the failure coming
        // from the network thread gets delivered.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && ShadowToast.getTextOfLatestToast() == null;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();

        assertEquals(view.getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_load_network_error),
                ShadowToast.getTextOfLatestToast());
        assertEquals(running + 1, view.P.disposables.size());
        // A network failure must not be counted as a wrong number.
        assertFalse(tracked(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER));
    }

    /** The phone field's country chooser runs the callback the view sets on it (phoneInputView.h). */
    @Test
    public void countryChooserTapOpensThePicker() throws InterruptedException {
        view.phoneInputView.h.invoke();
        androidx.fragment.app.FragmentManager fragments =
                ((androidx.fragment.app.FragmentActivity) view.getContext()).getSupportFragmentManager();
        // The countries load off the main thread.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && fragments.findFragmentByTag("VkChooseCountry") == null;) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(fragments.findFragmentByTag("VkChooseCountry") != null);
    }

    @Test
    public void toolbarCloseClosesTheHost() {
        // the kit's toolbar draws a close icon; its stand-in has none, so the test gives it one
        view.toolbar.setNavigationIcon(new ColorDrawable(Color.BLUE));
        // Clicks every ImageButton child; the toolbar shows its navigation icon in such a button,
        // so that click runs the toolbar's navigation listener.
        for (int i = 0; i < view.toolbar.getChildCount(); i++) {
            if (view.toolbar.getChildAt(i) instanceof ImageButton) {
                view.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(((VkCustomAuthActivity) view.getContext()).isFinishing());
    }

    /** A saved user of a service the launcher lists (FAKE_VK by default) signs in silently; another (MAILRU) opens the OAuth activity. */
    @Test
    public void savedUserOfAServiceTheAppLacksGoesToTheOAuthActivity() {
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Drains the activities already started during setup, so the next call returns only what
        // the click starts.
        while (app.getNextStartedActivity() != null) { }
        int running = view.P.disposables.size();
        continueAsSavedUserOf("MAILRU");
        Intent started = app.getNextStartedActivity();
        // A MAILRU user is not signed in silently here: the click opens OauthActivity carrying an
        // oauthData extra.
        assertEquals(VkClientAuthActivity.OauthActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("oauthData"));
        // No disposable is added on this path.
        assertEquals(running, view.P.disposables.size());

        continueAsSavedUserOf("FAKE_VK");
        // null here means the FAKE_VK user started no activity.
        assertNull(app.getNextStartedActivity());
        // the silent sign-in's work joins the presenter's disposables
        assertEquals(running + 1, view.P.disposables.size());
    }

    /** The terms link opens the consent screen with the selected user's avatar URL (ActionTask kind 4). */
    @Test
    public void termsLinkOpensTheConsentWithTheUsersAvatar() {
        ProviderInfo saved = new ProviderInfo(new UserId(42L), "uuid-1", "silent-token", 0L, "Ann", null, null,
                "https://localhost/ann200.png", "Lee", "+79001234567", null, null, 0, "ru.example.provider", null, null, 0);
        view.P.setState(new FastLoginState.LoadedUsersState(
                Collections.singletonList(new SilentAuthUiInfo(saved, null, 0, null)), 0, true));
        view.termsMore.performClick();
        // Advancing the clock by 200 ms runs the consent screen's delayed show.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        androidx.fragment.app.Fragment consent = ((androidx.fragment.app.FragmentActivity) view.getContext())
                .getSupportFragmentManager().findFragmentByTag("ConsentScreen");
        assertEquals("https://localhost/ann200.png", consent.requireArguments().getString("avatarUrl"));
    }

    private void continueAsSavedUserOf(String service) {
        // Only the service argument varies between callers, and the avatar URL is left null.
        ProviderInfo saved = new ProviderInfo(new UserId(42L), "uuid-1", "silent-token", 0L, "Ann", null, null, null,
                "Lee", "+79001234567", service, null, 0, "ru.example.provider", null, null, 0);
        // A state holding this single user makes the continue click act for them.
        view.P.setState(new FastLoginState.LoadedUsersState(
                Collections.singletonList(new SilentAuthUiInfo(saved, null, 0, null)), 0, true));
        view.continueButton.performClick();
        // Idling runs the work the click posts to the main looper before the caller checks the
        // results.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tracked(Enum<?> type) {
        // Streaming a list that another thread appends to can throw
        // ConcurrentModificationException; holding the list's lock guards against writers that
        // take the same lock.
        synchronized (Analytics.tracker.events) {
            return Analytics.tracker.events.stream().anyMatch(e -> e.type == type);
        }
    }
}
