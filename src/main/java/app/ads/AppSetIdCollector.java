/*
 * Copies a saved app set id and scope into this collector's storage, then starts an asynchronous
 * request whose callback receives the saved values. The work runs at most once per instance and is
 * refused on the main thread.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import w2.BaseCollector;

public final class AppSetIdCollector extends BaseCollector {

    public boolean collected = false;

    public void collectData(Context context) {
        if (ThreadUtils.isMainThread()) {
            Log2.log("AppSetIdProvider: You must not call collectData method from main thread");
            return;
        }

        // The flag is set before any work, so a later call returns early even if the request below
        // fails.
        if (collected) {
            return;
        }
        collected = true;

        PrefsCache prefsCache = PrefsCache.getInstance(context);
        String savedAsId = prefsCache.getString("asid");
        // getInt gives -1 for a missing key, which the check below treats as no saved scope; a
        // read error gives 0, which does get stored.
        int savedAsIdScope = prefsCache.getInt("asis");

        if (!TextUtils.isEmpty(savedAsId)) {
            store("asid", savedAsId);
        }

        if (savedAsIdScope != -1) {
            store("asis", String.valueOf(savedAsIdScope));
        }

        // A failure to start the request is only logged; the saved values stored above stay in
        // place.
        try {
            new n7.k_2(context).a().g(ThreadUtils.executor, new AppSetIdCallback(this, savedAsIdScope, prefsCache, savedAsId));
        } catch (Throwable t) {
            Log2.log("AppSetIdProvider: error occurred while trying to access app set id info");
        }
    }

    public AppSetIdCollector() {
        super(3);
    }

}
