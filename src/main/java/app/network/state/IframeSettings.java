/*
 * Sorts a connection into a kind from Android's transport and cellular subtype ids. A constant
 * holds either one transport id, tested by matchesTransport, or -1 with a list of subtype ids,
 * tested by matchesSubtype. UNKNOWN holds neither, so it matches no input. The static getters
 * return the fixed set of five recognised transports, the constants in declaration order, and a
 * lazily built empty default transport set.
 */
package app.network.state;

import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The kind of connection a NetworkState stands for: a transport (NetworkCapabilities.TRANSPORT_*),
 * or for cellular (transport 0) the generation its subtype (TelephonyManager.NETWORK_TYPE_*) gives.
 */
public enum IframeSettings {
    WIFI(NetworkCapabilities.TRANSPORT_WIFI),
    ETHERNET(NetworkCapabilities.TRANSPORT_ETHERNET),
    BLUETOOTH(NetworkCapabilities.TRANSPORT_BLUETOOTH),
    VPN(NetworkCapabilities.TRANSPORT_VPN),
    /**
     * The mobile generations carry -1 as their transport, so matchesTransport never picks them.
     * They are told apart only by subtype: for example, NETWORK_TYPE_LTE matches MOBILE_4G and no
     * other constant.
     */
    MOBILE_2G(-1, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM),
    MOBILE_3G(-1, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA),
    MOBILE_4G(-1, TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN),
    MOBILE_5G(-1, TelephonyManager.NETWORK_TYPE_NR),
    UNKNOWN(-1);

    public static final Companion Companion = new Companion();

    private static final Set<Integer> KNOWN_TRANSPORTS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_BLUETOOTH, NetworkCapabilities.TRANSPORT_ETHERNET,
            NetworkCapabilities.TRANSPORT_VPN)));

    /** The fallback state's transports: none. */
    private static final Lazy<Set<Integer>> DEFAULT_TRANSPORTS = LazyKt.lazy(Collections::emptySet);

    /**
     * This is -1 when the constant is chosen by subtype only.
     */
    private final int transport;
    private final int[] subtypes;

    IframeSettings(int transport, int... subtypes) {
        this.transport = transport;
        this.subtypes = subtypes;
    }

    public final boolean matchesTransport(int transport) {
        // The -1 check stops a transport argument of -1 from matching the subtype-only constants.
        return this.transport != -1 && this.transport == transport;
    }

    public final boolean matchesSubtype(int subtype) {
        // This is a linear scan. Any constant with no subtypes, such as WIFI or UNKNOWN, gives
        // false.
        for (int s : subtypes) {
            if (s == subtype) {
                return true;
            }
        }
        return false;
    }

    public static Set<Integer> getKnownTransports() {
        return KNOWN_TRANSPORTS;
    }

    public static List<IframeSettings> getAll() {
        // values() builds a new array on each call, so callers never share the fixed-size list
        // they get.
        return Arrays.asList(values());
    }

    public static Lazy<Set<Integer>> getDefaultTransports() {
        return DEFAULT_TRANSPORTS;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
