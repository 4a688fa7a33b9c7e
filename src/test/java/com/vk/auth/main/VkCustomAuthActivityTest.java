package com.vk.auth.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import app.auth.AuthManager;
import app.auth.model.AuthResult;
import app.core4.SdkInitializer;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import fastlogin.NotifyAuthResultAction;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.NewsApp;
import start.StartRunner;

/** The fast-login host under NewsApp: it shows the view it is given and closes after the sign-in. */
@RunWith(StartRunner.class)
public class VkCustomAuthActivityTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static VkCustomAuthActivity open(Intent intent) {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApp);
        // as created: once shown, the view's load renders its state (the phone entry hides "another way")
        return Robolectric.buildActivity(VkCustomAuthActivity.class, intent).create().get();
    }

    @Test
    public void closesWhenTheSignInEndsWithAResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)
                .putExtra("extra_header_text", "Sign in").putExtra("extra_alt_auth_boolean", true);
        VkCustomAuthActivity host = open(intent);
        assertEquals("Sign in", host.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, host.fastLoginView.anotherAccountView.getVisibility());
        assertTrue(!host.isFinishing());

        // what the flow does with a successful sign-in: every listener of AuthManager hears the result
        AuthResult result = new AuthResult("token", null, new UserId(42L), false, 0, null, null, null, null, 0,
                null, 0, null, null);
        AuthManager.INSTANCE.notifyListeners(new NotifyAuthResultAction(result));
        assertTrue(host.isFinishing());
    }

    @Test
    public void withoutExtrasHasNoTitleNorOtherWayAndTheToolbarBackCloses() {
        VkCustomAuthActivity host = open(new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class));
        assertEquals("", host.toolbar.getTitle().toString());
        assertEquals(View.GONE, host.fastLoginView.anotherAccountView.getVisibility());
        assertNotNull(host.toolbar.getNavigationIcon()); // the back arrow
        for (int i = 0; i < host.toolbar.getChildCount(); i++) {
            if (host.toolbar.getChildAt(i) instanceof ImageButton) {
                host.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(host.isFinishing());
    }

    /** The fast-login screen's terms line has its words; its tap opens the consent dialog with the host's terms and privacy links. */
    @Test
    public void termsLineOpensTheConsentWithTheLegalLinks() {
        VkCustomAuthActivity host = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get();
        assertEquals("By continuing, you accept the terms of use and the privacy policy", host.fastLoginView.termsMore.getText().toString());
        host.fastLoginView.termsMore.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // shown after a short delay
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String text = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
        assertTrue(text, text.contains("https://help.example/legal/terms/common/ua") && text.contains("/privacy"));
    }
}
