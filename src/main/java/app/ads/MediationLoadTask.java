/*
 * Carries the arguments for one mediation load and, when run, logs that mediation params are
 * loaded and passes slot id, ad params, the params map, context and listener to the ad service's b
 * method.
 */
package app.ads;

import android.content.Context;

import java.util.Map;

public final class MediationLoadTask implements Runnable {

    public final Context context;
    public final String slotId;
    public final AdParams adParams;
    /**
     * Built by PermissionCallback.b once the params map arrives, and passed through unchanged.
     */
    public final Map mediationParams;
    public final com.my.target.v0_2.a_2 adService;
    public final com.my.target.v0_2.b_2 listener;

    public MediationLoadTask(com.my.target.v0_2.a_2 adService, String slotId, AdParams adParams, Map mediationParams, Context context, com.my.target.v0_2.b_2 listener) {
        this.adService = adService;
        this.slotId = slotId;
        this.adParams = adParams;
        this.mediationParams = mediationParams;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log2.log("DefaultAdServiceBuilder: mediation params is loaded");
        adService.b(slotId, adParams, mediationParams, context, listener);
    }

}
