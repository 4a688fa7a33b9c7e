package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.SessionUtils;
import app.core4.SdkInitializer;
import app.model3.AuthData;
import app.superapp.SuperappServices;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.StartRunner;

/** The auth bridge NewsApp hands the superapp SDK at its start: the kit sees the signed-in user of this device. */
@RunWith(StartRunner.class)
public class DefaultAuthBridgeTest {

    @After
    public void stop() {
        SessionUtils.session = null;
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void theKitSeesTheSignedInUserAndABanSignsItOutOnTheDevice() {
        DefaultAuthBridge auth = (DefaultAuthBridge) SuperappServices.getSuperappAuth();
        assertFalse(auth.isLoggedIn());
        assertEquals(-1L, auth.getAuth(null).userId.getValue());

        SessionUtils.save(new UserId(42L), "tok-42", "sec", 0, 1000L);
        AuthData data = auth.getAuth(null);
        assertTrue(auth.isLoggedIn());
        assertEquals("tok-42", data.accessToken);
        assertEquals(42L, data.userId.getValue());

        // a banned user's token is void: the session ends here, without asking the server
        auth.logout(LogoutReason.USER_BANNED);
        assertNull(SessionUtils.session);
        assertFalse(auth.isLoggedIn());
    }
}
