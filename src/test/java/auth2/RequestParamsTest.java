/*
 * Checks which identifier RequestParams sends as the external device id for a signed-in session.
 */
package auth2;

import static org.junit.Assert.assertEquals;

import app.core.AppContext;
import app.task.SessionState;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.StartRunner;

@RunWith(StartRunner.class)
public class RequestParamsTest {

    /** A signed-in session: the external device id is the config's own device id, not the session's token. */
    @Test
    public void externalDeviceIdIsTheDeviceIdNotTheToken() {
        // The access token tok-1 and the lazily supplied device id dev-1 differ, so the assertion
        // shows which of the two is chosen.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, "tok-1", null, null, null, null, null, false, null, 3, null, null, null, null, 0L, 0L,
                null, kotlin.LazyKt.lazyOf("dev-1"), null, null, null, null);
        AppContext.INSTANCE.getManager().setConfig(config);
        List<Pair<String, String>> params = new RequestParams().buildParams();
        // Index 3 is the position where the built list is expected to hold this pair.
        assertEquals(new Pair<>("external_device_id", "dev-1"), params.get(3));
    }
}
