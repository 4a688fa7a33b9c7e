/*
 * Gathers parameters from a set of mediation requests into one map and hands that map to the
 * result listener at most once. The constructor sets the pending count to the number of requests.
 * run serves as the timeout: it calls load(null) on every request and then delivers whatever was
 * collected. deliverResult checks and clears the listener under the object's lock, so a second
 * call only logs.
 */
package com.my.target;

import android.content.Context;

import core.CountdownTimer;
import core.Log2;
import app.ads.PermissionCallback;
import mediation.MediationRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MediationParamsLoader implements Runnable, MediationRequest.Listener {

    public final List<MediationRequest> requests;

    public final Map<String, String> params;

    public volatile ResultListener listener;

    public final String sectionId;

    /**
     * Built with the value 10000. deliverResult closes it once the result has been handed over.
     */
    public final CountdownTimer timeoutTimer = new CountdownTimer(10000);

    public final Context context;

    public volatile int pendingCount;

    public MediationParamsLoader(String sectionId,
                          List<MediationRequest> requests,
                          Context context,
                          ResultListener resultListener) {

        this.sectionId = sectionId;
        this.requests = requests;
        this.context = context;
        listener = resultListener;
        int size = requests.size();
        pendingCount = size;
        if (size == 0) {
            // With no requests, the map is the shared read-only empty map, so nothing may be put
            // into it. Otherwise a fresh HashMap collects the values.
            params = Collections.emptyMap();
        } else {
            params = new HashMap<>();
        }
    }

    // Delivers the collected params once; later calls are ignored
    public void deliverResult() {
        synchronized (this) {
            final ResultListener resultListener = this.listener;
            if (resultListener == null) {
                Log2.log("MediationParamsLoader: onResult has already been called");
                return;
            }
            // The listener is nulled before it is called, which marks delivery as done. Any later
            // caller, including run, then takes the early return above.
            this.listener = null;
            ((PermissionCallback) resultListener).startLoad(params);
            timeoutTimer.close();
        }
    }

    public interface ResultListener {
    }

    // Invoked on timeout: notifies every request and delivers what was collected
    @Override
    public void run() {
        Log2.log("MediationParamsLoader: loading timeout");
        for (MediationRequest mediationRequest : requests) {
            mediationRequest.load(null);
        }
        deliverResult();
    }
}
