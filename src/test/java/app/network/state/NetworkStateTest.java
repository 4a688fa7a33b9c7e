/*
 * Checks, under Robolectric so the Android constants resolve, how NetworkState turns a set of
 * transport codes plus a cellular subtype into a connection kind from IframeSettings. Every case
 * goes through the kind helper, which builds a state and reads its transport value. The last test
 * also reads the shared DEFAULT state, whose transport set is empty and whose kind is UNKNOWN.
 */
package app.network.state;

import static org.junit.Assert.assertEquals;

import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Arrays;

/** The kind of connection a network state resolves to. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {

    /**
     * The transports go into a LinkedHashSet so their given order is kept, which the
     * skipped-unknown case depends on. The name, the true flag and Meta.DEFAULT are the same in
     * every case, and -1 is passed as the subtype wherever the transport is not cellular.
     */
    private static Object kind(Integer[] transports, int subtype) {
        return new NetworkState("n", new LinkedHashSet<>(Arrays.asList(transports)), subtype, true,
                NetworkState.Meta.DEFAULT).transport.getValue();
    }

    @Test
    public void transportOrCellularSubtypeGivesTheKind() {
        assertEquals(IframeSettings.WIFI, kind(new Integer[] {NetworkCapabilities.TRANSPORT_WIFI}, -1));
        // Cellular is told apart by its subtype, whatever the other known transports.
        assertEquals(IframeSettings.MOBILE_4G,
                kind(new Integer[] {NetworkCapabilities.TRANSPORT_CELLULAR}, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(IframeSettings.MOBILE_2G,
                kind(new Integer[] {NetworkCapabilities.TRANSPORT_CELLULAR}, TelephonyManager.NETWORK_TYPE_EDGE));
        // An unknown transport is skipped for the next known one.
        assertEquals(IframeSettings.VPN, kind(new Integer[] {99, NetworkCapabilities.TRANSPORT_VPN}, -1));
    }

    @Test
    public void noKnownTransportIsUnknown() {
        assertEquals(IframeSettings.UNKNOWN, kind(new Integer[] {99}, -1));
        // An empty transport array resolves the same way as one holding only the unrecognised code
        // 99.
        assertEquals(IframeSettings.UNKNOWN, kind(new Integer[0], -1));
        NetworkState fallback = NetworkState.DEFAULT.getValue();
        assertEquals(Collections.emptySet(), fallback.transports);
        assertEquals(IframeSettings.UNKNOWN, fallback.transport.getValue());
    }
}
