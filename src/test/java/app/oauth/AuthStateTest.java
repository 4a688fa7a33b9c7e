/*
 * Checks that AuthState survives a Parcel round trip with its params in insertion order and its
 * skipped steps intact. It also checks that getCredentials builds AuthCredentials from the
 * username and password params, and gives null when there is no username. The state is built with
 * a null argument and filled directly through its public params and skippedSteps fields.
 */
package app.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import auth4.AuthCredentials;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthStateTest {

    @Test
    public void passwordGrantSurvivesParcelAndGivesCredentials() {
        AuthState state = new AuthState(null);
        state.params.put("grant_type", "password");
        state.params.put("username", "user@example.org");
        state.params.put("password", "secret1");
        state.skippedSteps.addAll(Arrays.asList("phone", "email"));

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading, or CREATOR would start reading
        // after the written data.
        parcel.setDataPosition(0);
        AuthState read = (AuthState) AuthState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The key order is compared, not just the contents, so params must keep insertion order
        // through the parcel.
        assertEquals(Arrays.asList("grant_type", "username", "password"), Arrays.asList(read.params.keySet().toArray()));
        assertEquals("password", read.params.get("grant_type"));
        assertEquals(Arrays.asList("phone", "email"), read.skippedSteps);
        AuthCredentials credentials = read.getCredentials();
        assertEquals("user@example.org", credentials.username);
        assertEquals("secret1", credentials.password);
    }

    @Test
    public void grantWithoutUsernameHasNoCredentials() {
        // A grant that carries a sid but no username param yields null rather than credentials
        // with empty fields.
        AuthState state = new AuthState(null);
        state.params.put("grant_type", "phone_confirmation_sid");
        state.params.put("sid", "abc");
        assertNull(state.getCredentials());
    }
}
