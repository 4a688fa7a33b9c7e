package ru.pelraro.verify.core.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's current connection, read from the active network.
 */
public final class NetworkStateReceiver {

    private NetworkStateReceiver() {
    }

    /**
     * No active network is NONE, one still coming up CONNECTING; a connected Wi-Fi network is WIFI,
     * a connected mobile one CELLULAR, or ROAMING when it roams; any other connected kind is NONE.
     */
    @SuppressWarnings("deprecation")
    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return new NetworkState(NetworkType.NONE);
        }
        if (!info.isConnected()) {
            return new NetworkState(NetworkType.CONNECTING);
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return new NetworkState(NetworkType.WIFI);
            case ConnectivityManager.TYPE_MOBILE:
                return new NetworkState(info.isRoaming() ? NetworkType.ROAMING : NetworkType.CELLULAR);
            default:
                return new NetworkState(NetworkType.NONE);
        }
    }

    public static final class NetworkState {
        private final NetworkType mType;

        NetworkState(NetworkType type) {
            mType = type;
        }

        public NetworkType getType() {
            return mType;
        }
    }
}
