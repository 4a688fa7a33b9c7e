// Stand-in for the banner ad SDK's (Fenvelia) statistics tracker: the tracking pixels can't be sent, so nothing is
// queued.
package ru.pelraro.android.fenvelia.net;

import android.net.ConnectivityManager;

import java.util.List;

public final class Tracker {

    public Tracker(ConnectivityManager connectivityManager) {
    }

    public void queuePixel(int id) {
    }

    public void queueByType(List<?> entries, String type) {
    }

    public void reset() {
    }
}
