/*
 * Checks two early answers of CellularNetworkRequester.requestCellular, each with a null Network.
 * Without the network state permission it reports NO_NETWORK_PERMISSIONS. When the active network
 * is mobile it reports ALREADY_CELLULAR. The callback records every status and network it
 * receives, so each test can check both what came back and how many times.
 */
package ru.pelraro.verify.core.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.pelraro.verify.core.requests.CellularNetworkRequester.CellularRequestStatus;

@RunWith(RobolectricTestRunner.class)
public class CellularNetworkRequesterTest {

    /**
     * Parallel lists: entry i of each holds the status and network from the i-th callback.
     */
    private final List<CellularRequestStatus> statuses = new ArrayList<>();
    private final List<Network> networks = new ArrayList<>();

    private void request(Context context) {
        CellularNetworkRequester.INSTANCE.requestCellular(context, (status, network) -> {
            statuses.add(status);
            networks.add(network);
            // The Kotlin function type returns Unit, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private void activeNetwork(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected network of the given type the active one, with subtype 0 and marked
        // available.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void withoutTheNetworkStatePermissionNothingIsRequested() {
        Application app = RuntimeEnvironment.getApplication();
        // Wi-Fi is active, so the missing permission is the only reason nothing is requested.
        activeNetwork(app, ConnectivityManager.TYPE_WIFI);

        request(app);

        // A one-entry list shows the callback ran exactly once before requestCellular returned.
        assertEquals(List.of(CellularRequestStatus.NO_NETWORK_PERMISSIONS), statuses);
        assertNull(networks.get(0));
    }

    @Test
    public void aMobileConnectionIsAlreadyCellular() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CHANGE_NETWORK_STATE is granted, so the check can go on to the active network's
        // type.
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
        activeNetwork(app, ConnectivityManager.TYPE_MOBILE);

        request(app);

        assertEquals(List.of(CellularRequestStatus.ALREADY_CELLULAR), statuses);
        assertNull(networks.get(0));
    }
}
