/*
 * Robolectric tests of how the sign-in host picks its first screen. A plain start shows
 * LoginFragment. AuthScreenOpenerDelegate.ExchangeUsersCallback, given the loaded saved users,
 * switches to ExchangeUsersFragment when the list has entries and back to LoginFragment when it is
 * empty. The callback is given the sign-up and main routers read from AuthConfigHolder, and the
 * checks read the host's container. The wallet bridge is replaced in one test and restored after
 * each, along with the injection container and SDK flag.
 */
package com.vk.auth.main;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.UserEntries;
import app.auth.config.AuthConfigHolder;
import app.auth.login.LoginFragment;
import app.auth.session.AuthScreenOpenerDelegate;
import app.core4.SdkInitializer;
import app.superapp.SuperappServices;
import auth.exchange.ExchangeUsersFragment;
import dicontext.GlobalInjection;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import start.StartRunner;
import ui.theme.SwitchStyle;

/** The sign-in host's first screen, as its chooser (AuthScreenOpenerDelegate) picks it under NewsApp's start. */
@RunWith(StartRunner.class)
public class AuthScreenOpenerDelegateTest {
    private final SwitchStyle walletBefore = SuperappServices.superappWalletBridge;

    @After
    public void stop() {
        SuperappServices.superappWalletBridge = walletBefore;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static Fragment shown(VkClientAuthActivity host) {
        // Idles first so any transaction the start or the callback posted is committed before the
        // container is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** No saved-users source: the landing (the sign-in start) opens; one saved user loaded: the exchange list. */
    @Test
    public void plainStartShowsTheLandingAndSavedUsersTheExchangeList() {
        // An active wallet bridge, so the exchange list may be shown.
        SuperappServices.superappWalletBridge = new SwitchStyle() {
            public boolean isActive() { return true; }
            public ui.theme.Value offValue() { return null; }
            public ui.theme.Value onValue() { return null; }
        };
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        assertTrue(shown(host) instanceof LoginFragment);
        // One empty UserEntry is enough to count as a loaded user; the list goes straight to
        // invoke, as if the load had finished.
        new AuthScreenOpenerDelegate.ExchangeUsersCallback(true, AuthConfigHolder.getSignUpRouter(),
                AuthConfigHolder.getMainRouter()).invoke(Collections.singletonList(new UserEntries.UserEntry()));
        assertTrue(shown(host) instanceof ExchangeUsersFragment);
    }

    /** An empty load falls back to the landing, as no source does. */
    @Test
    public void noSavedUsersLoadedFallsBackToTheLanding() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // The exchange login is opened first so that the fallback to LoginFragment shows up as a
        // change, not as the host's initial screen.
        AuthConfigHolder.getSignUpRouter().openExchangeLogin();
        new AuthScreenOpenerDelegate.ExchangeUsersCallback(true, AuthConfigHolder.getSignUpRouter(),
                AuthConfigHolder.getMainRouter()).invoke(Collections.emptyList());
        assertTrue(shown(host) instanceof LoginFragment);
    }
}
