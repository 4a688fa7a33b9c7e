package fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import app.auth.profile.ProviderInfo;
import app.core4.SdkInitializer;
import app.task.ApiConfig;
import com.vk.auth.main.VkCustomAuthActivity;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import java.net.ServerSocket;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.StartRunner;

/** Continue as a saved user of a service the app signs in with: the silent sign-in (SilentAuthRouter through VkAuthFlow) from the click to the view. */
@RunWith(StartRunner.class)
public class FastLoginSilentSignInTest {
    private final String hostBefore = ApiConfig.apiHost;

    @After
    public void stop() {
        ApiConfig.apiHost = hostBefore;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    /** The button is busy while the silent token is checked; an unreachable sign-in server ends it with the error line. */
    @Test
    public void unreachableServerShowsTheErrorAndFreesTheButton() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiConfig.apiHost = "localhost:" + closed.getLocalPort();
        }
        VkFastLoginView view = Robolectric.buildActivity(VkCustomAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkCustomAuthActivity.class)).setup().get().fastLoginView;
        ProviderInfo saved = new ProviderInfo(new UserId(42L), "uuid-1", "silent-token", 0L, "Ann", null, null, null,
                "Lee", "+79001234567", "FAKE_VK", null, 0, "ru.example.provider", null, null, 0);
        view.P.setState(new FastLoginState.LoadedUsersState(
                Collections.singletonList(new SilentAuthUiInfo(saved, null, 0, null)), 0, true));
        view.continueButton.performClick();
        assertTrue(view.continueButton.isLoading());

        for (int i = 0; i < 200 && view.errorMessageView.getText().length() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(view.getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_load_network_error),
                view.errorMessageView.getText().toString());
        assertFalse(view.continueButton.isLoading());
    }
}
