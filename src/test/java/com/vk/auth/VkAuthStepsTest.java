/*
 * Robolectric tests for single sign-in steps under NewsApp. Each builds a VkClientAuthActivity
 * host, opens one step through AuthRouter or by showing a dialog fragment, and idles the main
 * looper so the transaction is committed. It then checks the screen's text, its button state or
 * the link to its presenter. One test starts from VkCustomAuthActivity instead and follows the
 * intent its login-result consumer starts into the sign-in host. The injection container and SDK
 * init flag are reset after each test.
 */
package com.vk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.password2.FullscreenPasswordData;
import app.auth.password2.FullscreenPasswordFragment;
import app.auth.session.AuthRouter;
import app.core4.SdkInitializer;
import app.countries2.Country;
import app.countries2.CountryPickerFragment;
import auth.askpassword.AskPasswordSheet;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.NewsApp;
import ru.pelraro.mailnews.R;
import start.StartRunner;

/** The sign-in steps that open inside the sign-in host under NewsApp: password, country picker, password sheet, code checks. */
@RunWith(StartRunner.class)
public class VkAuthStepsTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static VkClientAuthActivity host() {
        // Fails early if the runner started another application, since the hosts rely on NewsApp's
        // setup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        return Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
    }

    private static AuthRouter router(VkClientAuthActivity host) {
        return new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
    }

    @Test
    public void passwordStepShowsTheLoginAndWaitsForAPassword() {
        AuthRouter router = router(host());
        // The login is passed in the data, and the subtitle must show it.
        router.openFullscreenPassword(new FullscreenPasswordData("anna@example.org", false, "sid-1", true));
        idle();
        Fragment shown = router.currentFragment();
        assertTrue(String.valueOf(shown), shown instanceof FullscreenPasswordFragment);
        FullscreenPasswordFragment screen = (FullscreenPasswordFragment) shown;
        assertTrue(screen.subtitle.getText().toString().contains("anna@example.org"));
        // Continue starts disabled and turns enabled as soon as the password field has text; no
        // idle is needed, so the enabling happens on the text change itself.
        assertFalse(screen.getContinueButton().isEnabled());
        screen.passwordView.setText("secret");
        assertTrue(screen.getContinueButton().isEnabled());
    }

    @Test
    public void countryPickerGroupsTheCountriesUnderTheirLetters() {
        VkClientAuthActivity host = host();
        // Three countries, two of them starting with A; the picker groups them by the first letter
        // of the name.
        CountryPickerFragment picker = CountryPickerFragment.companion.newInstance(Arrays.asList(
                new Country(1, "355", "AL", "Albania"), new Country(2, "43", "AT", "Austria"),
                new Country(3, "55", "BR", "Brazil")));
        // Shown as a dialog under the tag VkChooseCountry; the idle that follows commits it so
        // getView is not null.
        picker.show(host.getSupportFragmentManager(), "VkChooseCountry");
        idle();
        RecyclerView list = picker.getView().findViewById(R.id.recycler);
        // A, Albania, Austria, B, Brazil
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** The fast login's login check answers "password needed": the sheet it opens (no ref code) over the sign-in host asks for the typed login's password. */
    @Test
    public void passwordSheetAsksForTheMailLoginsPassword() {
        com.vk.auth.main.VkCustomAuthActivity fastLogin = Robolectric.buildActivity(com.vk.auth.main.VkCustomAuthActivity.class).setup().get();
        // The consumer is built from fastLoginView.P, the typed login and 0, then given a
        // NEED_PASSWORD answer carrying session sid-9; this is expected to start the sign-in host.
        new fastlogin.LoginResultConsumer(fastLogin.fastLoginView.P, "anna@example.org", 0).accept(new auth4.ValidateLoginResponse(
                auth4.ValidateLoginResponse.LoginFlow.NEED_PASSWORD, "sid-9", null, null));
        // The host is built from the intent the fast login activity recorded as started, so it
        // gets whatever extras the consumer put there.
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class,
                Shadows.shadowOf(fastLogin).getNextStartedActivity()).setup().get();
        idle();
        // The sheet is looked up by the ASK_PASSWORD tag it is shown under.
        AskPasswordSheet sheet = (AskPasswordSheet) host.getSupportFragmentManager().findFragmentByTag("ASK_PASSWORD");
        assertNotNull(sheet);
        TextView description = sheet.getView().findViewById(R.id.description);
        assertTrue(String.valueOf(description.getText()), description.getText().toString().contains("anna@example.org"));
        // The session id must not appear in the text shown to the user.
        assertFalse(description.getText().toString().contains("sid-9"));
        // The label is compared as a literal, so this holds only while the default resources give
        // that text.
        assertEquals("Continue", ((TextView) sheet.getView().findViewById(R.id.next)).getText().toString());
    }

    @Test
    public void codeCheckHandsItsScreenToItsPresenter() {
        AuthRouter router = router(host());
        router.openLibVerify(new app.auth.data.AuthData.ByPhone("+79001234567", "+7 900 123-45-67", "sid-1", true, 0,
                null, false, false, false, 0));
        idle();
        com.vk.auth.verification.libverify.LibverifyFragment shown =
                (com.vk.auth.verification.libverify.LibverifyFragment) router.currentFragment();
        assertNotNull(shown.getView());
        // The presenter's getView must return this same fragment, showing the screen was attached
        // to it.
        assertSame(shown, ((com.vk.auth.verification.libverify.LibverifyPresenter) shown.getPresenter()).getView());
    }

    @Test
    public void phoneValidationHandsItsScreenToItsPresenter() {
        AuthRouter router = router(host());
        router.openValidate("+79001234567", "+7 *** ***-45-67", "sid-1", true, null);
        idle();
        alrora.PassportFragment shown = (alrora.PassportFragment) router.currentFragment();
        assertNotNull(shown.getView());
        // For phone validation the presenter keeps the screen in its view field, which is checked
        // for identity as well.
        assertSame(shown, ((alrora.AlroRaPresenter) shown.getPresenter()).view);
    }
}
