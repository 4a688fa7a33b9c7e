/*
 * A Robolectric test that writes the password screen's data into a Bundle, passes it through a
 * Parcel and reads it back, checking that the login, the phone flag, the session id and the
 * phone-verification flag come back unchanged.
 */
package app.auth.password2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenPasswordDataTest {

    /** The screen's arguments survive the platform parcel: write order matches CREATOR's read order. */
    @Test
    public void passwordScreenDataSurvivesParcelRoundTrip() {
        Bundle args = new Bundle();
        args.putParcelable("data", new FullscreenPasswordData("+79001234567", true, "sid-1", false));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(args);
        // Rewinds to the start, otherwise the read would begin past the written data.
        parcel.setDataPosition(0);
        // The data class's loader lets the Bundle find the custom Parcelable class when it is
        // unpacked.
        Bundle read = parcel.readBundle(FullscreenPasswordData.class.getClassLoader());
        parcel.recycle();

        FullscreenPasswordData data = read.getParcelable("data");
        assertEquals("+79001234567", data.login);
        assertTrue(data.loginIsPhone);
        assertEquals("sid-1", data.sessionId);
        assertFalse(data.canVerifyByPhone);
    }
}
