/*
 * Runs the auth component's silent token exchange against its configured token server, which this
 * setup cannot reach. The test checks that the exchange returns a Failure result holding the
 * IOException rather than throwing it.
 */
package app.webview;

import static org.junit.Assert.assertTrue;

import app.auth.FastLoginModifiedUser;
import app.auth.SilentTokenExchanger.ExchangeResult;
import app.auth.VkSdkCore;
import app.auth.profile.ProviderInfo;
import app.core4.SdkInitializer;
import com.vk.auth.main.d_2;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import java.io.IOException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.StartRunner;

/** NewsApp's silent-token exchange (its token server, kolibri_host, is not reachable here). */
@RunWith(StartRunner.class)
public class SilentTokenExchangerTest {

    @After
    public void stop() {
        // Drops the global container and the initialized flag so the next test builds its own
        // instead of reusing this one's.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void anUnreachableTokenServerIsAFailureWithItsCause() {
        // A minimal profile with user id 7, a uuid, an access token and a first and last name; the
        // other fields are null or zero.
        ProviderInfo user = new ProviderInfo(new UserId(7), "uuid-1", "token-1", 0L, "Anna", null, null, null,
                "Petrova", null, null, null, 0, null, null, null, 0);
        ExchangeResult result = VkSdkCore.INSTANCE.getAuthComponent().silentExchanger
                .exchange(user, new FastLoginModifiedUser(user, null), d_2.INTERNAL);
        // The result's text is the assertion message, so a wrong result type shows what actually
        // came back.
        assertTrue(String.valueOf(result), result instanceof ExchangeResult.Failure);
        // The network error travels inside the Failure as its cause.
        assertTrue(((ExchangeResult.Failure) result).cause instanceof IOException);
    }
}
