/*
 * Checks SessionState.copy, which takes a base state, one argument per field and a trailing
 * bitmask. The test builds a default state and copies it once to take a new client secret. It then
 * copies that copy to take a lazy device id. Finally it reads back which fields changed and which
 * kept the base's values.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {

    /**
     * AuthComponent's copies: a cleared mask bit replaces only that field; the device id given as
     * lazyOf(new DeviceId(id)) reads as the id under both its names.
     */
    @Test
    public void aCopyReplacesOnlyTheClearedFieldsAndReadsTheDeviceIdThroughItsProvider() {
        Context context = RuntimeEnvironment.getApplication();
        SessionState base = new SessionState(context);
        // Only the client secret argument is taken here. The remaining nulls, falses and zeros
        // have no effect, since context and version still read as the base's values below.
        SessionState withSecret = SessionState.copy(base, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, "s3cr3t", false, null, 0, null, null, null, null, 0L, 0L, null, null, null, null,
                null, null, 536862719);
        // The second copy starts from withSecret, so the secret must carry over while a different
        // mask takes only the lazy device id. lazyOf wraps a value that already exists, so reading
        // it computes nothing.
        SessionState withDevice = SessionState.copy(withSecret, null, 0, null, null,
                kotlin.LazyKt.lazyOf(new DeviceId("dev-42")), null, null, null, null, null, null, null, null, null,
                false, null, 0, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 536870895);

        assertEquals("s3cr3t", withDevice.clientSecret);
        assertSame(context, withDevice.context);
        assertEquals(SessionState.DEFAULT_API_VERSION, withDevice.version);
        // Both names of the device id resolve to the same value given through the lazy wrapper.
        assertEquals("dev-42", withDevice.deviceId.getValue());
        assertEquals("dev-42", withDevice.lazydeviceId.getValue());
        // Neither copy changed the base, whose device id still reads as the empty string.
        assertEquals("", base.deviceId.getValue());
    }
}
