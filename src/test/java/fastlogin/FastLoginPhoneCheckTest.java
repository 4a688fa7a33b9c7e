/*
 * Checks the fast-login view's phone step in three ways. A successful phone check against a
 * MockWebServer opens LibverifyFragment under the tag VALIDATE with the returned sid. A refused
 * phone, fed straight to the error handling, shows the server's text and tracks
 * INCORRECT_PHONE_NUMBER. A country picked from the loaded list becomes the phone's country.
 * enterPhone opens a fresh host and sets an EnterLoginState with a Russian number, and each test
 * ends by clearing the injection container and SDK flag.
 */
package fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import analytics4.Analytics;
import api.ApiException;
import app.countries2.Country;
import app.phone.VkAuthPhone;
import androidx.fragment.app.Fragment;
import app.core4.SdkInitializer;
import app.task.ApiManager2;
import app.task.SessionState;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import events.AuthEvent;
import com.vk.auth.verification.libverify.LibverifyFragment;
import dicontext.GlobalInjection;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.StartRunner;

/** The fast-login view's phone step: the phone check's answer opens the code check over the view's host. */
@RunWith(StartRunner.class)
public class FastLoginPhoneCheckTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void phoneCheckAnswerOpensTheCodeCheckWithItsSid() throws Exception {
        MockWebServer server = new MockWebServer();
        // The one queued reply carries the sid and phone mask that a successful phone check
        // returns.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"sid\":\"sid-2\",\"phone_mask\":\"+7 *** ***-45-67\"}}"));
        server.start();
        try {
            String api = server.url("/").toString();
            // The config supplies the server's URL as the API host and ru as the language through
            // lambdas; the other fields stay null or zero.
            SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131",
                    null, null, null, null, null, null, null, null, false, null, 3, () -> api, () -> "ru", null, null,
                    0L, 0L, null, null, null, null, null, null);
            new ApiManager2(config, new OkHttpClient());
            // The default ApiManager2 gets the same config, so the view's request goes to the mock
            // server.
            ApiManager2.getDefault().setConfig(config);
            VkFastLoginView view = enterPhone();
            view.continueButton.performClick();
            androidx.fragment.app.FragmentManager fragments =
                    ((androidx.fragment.app.FragmentActivity) view.getContext()).getSupportFragmentManager();
            // The request and its answer come back off the main thread, so this polls for ten
            // seconds, idling the looper until the VALIDATE fragment appears.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && fragments.findFragmentByTag("VALIDATE") == null;) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }

            // takeRequest returns the first request received, which must be the phone-check
            // method.
            assertTrue(server.takeRequest().getPath().endsWith("/method/auth.validatePhone"));
            Fragment check = fragments.findFragmentByTag("VALIDATE");
            assertEquals(LibverifyFragment.class, check.getClass());
            // The sid from the server's reply is handed to the code check as its argument.
            assertEquals("sid-2", check.getArguments().getString("sid"));
        } finally {
            server.shutdown();
        }
    }

    /** The phone check refuses the typed phone: the view shows the server's text, the funnel hears an incorrect phone. */
    @Test
    public void refusedPhoneShowsTheErrorAndTracksAnIncorrectPhone() throws Exception {
        VkFastLoginView view = enterPhone();
        phoneCheckFails(view, new ApiException(100, "auth.validatePhone", true, "Invalid phone"));

        // The shown text joins the server's message and the error code 100 in exactly this form.
        assertEquals("Invalid phone. (error 100)", view.errorMessageView.getText().toString());
        assertEquals(View.VISIBLE, view.errorMessageView.getVisibility());
        assertTrue(tracked(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER));
    }

    /** The chooser's loaded countries open the picker; the tapped country becomes the phone's country. */
    @Test
    public void aCountryTappedInThePickerBecomesThePhonesCountry() {
        VkFastLoginView view = enterPhone();
        // the list the phone field's chooser loads (the app's countries asset), handed on as its load hands it
        new FastLoginConsumer(view.P, 1).accept(app.countries.CountryLoader.getCountries(view.getContext()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentManager fragments =
                ((androidx.fragment.app.FragmentActivity) view.getContext()).getSupportFragmentManager();
        app.countries2.CountryPickerFragment picker =
                (app.countries2.CountryPickerFragment) fragments.findFragmentByTag("VkChooseCountry");
        androidx.recyclerview.widget.RecyclerView list = picker.requireView().findViewById(ru.pelraro.mailnews.R.id.recycler);
        // Measuring and laying out at 1000 by 2000 pixels makes the RecyclerView bind enough rows
        // for adapter position 3 to have a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // A, Albania, Armenia, Austria
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The picker's choice replaces the country in the EnterLoginState's phone, so Austria
        // gives AT.
        assertEquals("AT", ((FastLoginState.EnterLoginState) view.P.state).phone.country.code);
        assertTrue(tracked(AuthEvent.AuthEventType.SELECT_COUNTRY_DONE));
    }

    private VkFastLoginView enterPhone() {
        Analytics.tracker.events.clear();
        VkFastLoginView view = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get().fastLoginView;
        // The phone starts as country RU with the number 900, which the tests either submit or
        // change.
        view.P.setState(new FastLoginState.EnterLoginState(new VkAuthPhone(new Country(1, "7", "RU", "Russia"), "900"),
                true, false, false, null, 28));
        return view;
    }

    /** The phone step's failure as the phone check hands it on: to the view, then to the step's listener. */
    private static void phoneCheckFails(VkFastLoginView view, Throwable error) throws Exception {
        // The assertions run right after this call without idling the looper, so the error is
        // handled within accept.
        new app.auth.session.ResultDispatcher(view.P.authHandler, new PhoneErrorHandler(view.P.state)).accept(error);
    }

    private static boolean tracked(Enum<?> type) {
        // Holds the list's lock while streaming, so writers that also take it cannot append in the
        // middle of the read.
        synchronized (Analytics.tracker.events) {
            return Analytics.tracker.events.stream().anyMatch(e -> e.type == type);
        }
    }
}
