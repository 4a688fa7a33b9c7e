/*
 * Robolectric tests for sign-in screens that are placed directly in a VkClientAuthActivity host,
 * through AuthRouter or by showing a sheet, rather than reached through a flow. The exchange tests
 * replace the static SuperappServices.superappWalletBridge with a stub whose isActive result
 * decides whether the exchange login shows the user list or SettingsFragment. The bridge seen
 * before the test is kept in a field and put back in stop(), together with clearing the injection
 * container and the SDK init flag, so the stub does not reach other tests.
 */
package com.vk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.session.AuthRouter;
import app.core4.SdkInitializer;
import app.superapp.SuperappServices;
import app.ui.settings.SettingsFragment;
import app.vkauth.ui.AskPasswordBottomSheet;
import auth.askpassword.ExternalTokenResult;
import auth.exchange.ExchangeUsersFragment;
import auth.linking.LinkingUnavailableFragment;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.R;
import start.StartRunner;
import ui.theme.SwitchStyle;

/** Sign-in screens no flow of the tree opens, shown in the sign-in host under NewsApp as their router would. */
@RunWith(StartRunner.class)
public class VkAuthSideScreensTest {
    /**
     * JUnit creates a new instance for each test, so this holds the bridge as it was before that
     * test replaced it.
     */
    private final SwitchStyle walletBefore = SuperappServices.superappWalletBridge;

    @After
    public void stop() {
        SuperappServices.superappWalletBridge = walletBefore;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static AuthRouter router(VkClientAuthActivity host) {
        return new AuthRouter(host, host.getSupportFragmentManager(), android.R.id.content);
    }

    private static Fragment openExchange(boolean walletActive) {
        // Only isActive matters to the router here; the two value methods return null.
        SuperappServices.superappWalletBridge = new SwitchStyle() {
            public boolean isActive() { return walletActive; }
            public ui.theme.Value offValue() { return null; }
            public ui.theme.Value onValue() { return null; }
        };
        // A fresh host is built on each call, and the router is bound to its fragment manager.
        AuthRouter router = router(Robolectric.buildActivity(VkClientAuthActivity.class).setup().get());
        router.openExchangeLogin();
        idle();
        return router.currentFragment();
    }

    @Test
    public void exchangeLoginListsTheAddAccountRowWhichOpensTheSignIn() {
        ExchangeUsersFragment screen = (ExchangeUsersFragment) openExchange(true);
        // The presenter is checked to be bound to this very screen, not to another instance.
        assertSame(screen, ExchangeUsersFragment.getPresenter(screen).getView());
        RecyclerView users = screen.requireView().findViewById(R.id.exchange_users);
        assertEquals(1, users.getAdapter().getItemCount()); // no saved account: only the "add account" row
        // The row is clicked through its view holder, and the looper is idled so the resulting
        // transaction is committed before the container is read.
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(screen.getParentFragmentManager().findFragmentById(android.R.id.content)
                instanceof app.auth.login.LoginFragment); // the add-account row opens the sign-in start
    }

    @Test
    public void exchangeLoginWithoutAnActiveWalletOpensTheSettings() {
        // With isActive false the router is expected to show SettingsFragment instead of the user
        // list.
        assertTrue(openExchange(false) instanceof SettingsFragment);
    }

    @Test
    public void linkingFailureTellsWhyAndTryAnotherNumberGoesBack() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        AuthRouter router = router(host);
        // The screen is passed to showFragment wrapped in OpenInfo under the tag LINKING, the same
        // way the router would show it.
        router.showFragment(new AuthRouter.OpenInfo(new LinkingUnavailableFragment(), "LINKING", null, false, false, false, 60));
        idle();
        LinkingUnavailableFragment screen = (LinkingUnavailableFragment) router.currentFragment();
        TextView why = screen.requireView().findViewById(R.id.subtitle_text_view);
        // The expected text is a format string filled with a second string resource, so both
        // resources are read from the host.
        assertEquals(host.getString(R.string.vk_account_linking_failed, host.getString(R.string.vk_account_linking_friends)),
                why.getText().toString());
        // The button is read from a field of the screen and clicked; the idle that follows commits
        // the navigation.
        screen.tryAnotherPhoneButton.performClick();
        idle();
        assertTrue(router.currentFragment() instanceof app.auth.login.LoginFragment); // back to the sign-in start
    }

    @Test
    public void migrationPasswordSheetHandsTheLoginToItsPasswordView() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        AskPasswordBottomSheet sheet = new AskPasswordBottomSheet();
        android.os.Bundle args = new android.os.Bundle();
        // The sheet reads its data from this argument key; the token result carries a token and a
        // login.
        args.putParcelable("extra_extend_token_password_data", new ExternalTokenResult("tok-1", "anna@example.org", null, 0));
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "ASK_PASSWORD"); // as the router's openAskPassword shows its sheet
        idle();
        VkcMigrationPasswordView view = sheet.requireView().findViewById(R.id.vk_ask_pass_view);
        assertNotNull(view);
        // assertSame checks that the sheet's data object itself, not a copy, reaches the view's
        // presenter.
        assertSame(sheet.askPasswordData, view.presenter.askPasswordData);
    }
}
