package com.vk.auth.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.login.LoginFragment;
import app.auth.login3.LoginPasswordFragment;
import app.core4.SdkInitializer;
import auth.fragment.AuthFragment;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;
import io.Reply;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import start.StartRunner;

/** The sign-in host shows its first screen as the program starts it. */
@RunWith(StartRunner.class)
public class VkClientAuthActivityTest {
    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static Fragment shown(VkClientAuthActivity host) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The restore page (AuthFragment in the browser host) done with ok starts the host with openLoginPass. */
    private static Intent restoreDone() {
        VkBrowserActivity browser = Robolectric.buildActivity(VkBrowserActivity.class, VkBrowserActivity.o(
                org.robolectric.RuntimeEnvironment.getApplication(), AuthFragment.class, new Bundle())).setup().get();
        AuthFragment page = (AuthFragment) browser.getSupportFragmentManager().findFragmentById(android.R.id.content);
        page.createCloseHandler().invoke(new Reply.FlagReply(true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(browser).getNextStartedActivity();
    }

    @Test
    public void restorePageDoneOpensTheLoginAndPassword() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class, restoreDone()).setup().get();
        assertTrue(shown(host) instanceof LoginPasswordFragment);
    }

    /** Started plainly (the login router) it shows the sign-in start; a running one reused by the restore page goes to the password. */
    @Test
    public void plainStartShowsTheSignInStartAndReuseTheLoginAndPassword() {
        ActivityController<VkClientAuthActivity> controller = Robolectric.buildActivity(VkClientAuthActivity.class).setup();
        assertTrue(shown(controller.get()) instanceof LoginFragment);
        controller.newIntent(restoreDone());
        assertTrue(shown(controller.get()) instanceof LoginPasswordFragment);
    }
}
