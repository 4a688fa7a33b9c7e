package fastlogin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.AuthMetaInfo;
import app.auth.data.AuthData;
import app.auth.login.AuthCompletionHandler;
import app.core4.SdkInitializer;
import app.listeners.ResultListener;
import auth4.AuthResponse;
import com.vk.auth.main.VkCustomAuthActivity;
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
}
