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
import app.auth.AuthMetaInfo;
import app.auth.data.AuthData;
import app.auth.login.AuthCompletionHandler;
import app.core4.SdkInitializer;
import app.listeners.ResultListener;
import auth4.AuthResponse;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import events.AuthEvent;
import com.vk.auth.verification.libverify.LibverifyFragment;
import dicontext.GlobalInjection;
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
    public void phoneCheckAnswerOpensTheCodeCheckWithItsSid() {
        VkCustomAuthActivity host = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get();
        AuthData.ByPhone phone = new AuthData.ByPhone("+79001234567", "+7 900 123-45-67", "sid-1", true, 0, null,
                false, false, false, 0);
        new AuthCompletionHandler(host.fastLoginView.P.authHandler, phone, AuthMetaInfo.EMPTY, false,
                ResultListener.ListenerHolder.NO_OP).h(new AuthResponse("sid-2", "+7 *** ***-45-67", null, null, 6, 0L,
                false, true, false, null, null, null, 0, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment check = host.getSupportFragmentManager().findFragmentByTag("VALIDATE");
        assertEquals(LibverifyFragment.class, check.getClass());
        assertEquals("sid-2", check.getArguments().getString("sid"));
    }

    /** The phone check refuses the typed phone: the view shows the server's text, the funnel hears an incorrect phone. */
    @Test
    public void refusedPhoneShowsTheErrorAndTracksAnIncorrectPhone() throws Exception {
        VkFastLoginView view = enterPhone();
        phoneCheckFails(view, new ApiException(100, "auth.validatePhone", true, "Invalid phone"));

        assertEquals("Invalid phone. (error 100)", view.errorMessageView.getText().toString());
        assertEquals(View.VISIBLE, view.errorMessageView.getVisibility());
        assertTrue(tracked(AuthEvent.AuthEventType.INCORRECT_PHONE_NUMBER));
    }

    private VkFastLoginView enterPhone() {
        Analytics.tracker.events.clear();
        VkFastLoginView view = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get().fastLoginView;
        view.P.setState(new FastLoginState.EnterLoginState(new VkAuthPhone(new Country(1, "7", "RU", "Russia"), "900"),
                true, false, false, null, 28));
        return view;
    }

    /** The phone step's failure as the phone check hands it on: to the view, then to the step's listener. */
    private static void phoneCheckFails(VkFastLoginView view, Throwable error) throws Exception {
        new app.auth.session.ResultDispatcher(view.P.authHandler, new PhoneErrorHandler(view.P.state)).h(error);
    }

    private static boolean tracked(Enum<?> type) {
        synchronized (Analytics.tracker.events) {
            return Analytics.tracker.events.stream().anyMatch(e -> e.type == type);
        }
    }
}
