package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;

import n7.k_2;

/**
 * Takes the app set ID answer of AppSetIdCollector: the ID ("asid") and its scope ("asis") go to the
 * collector, and to the preferences when they differ from the saved ones.
 */
public final class AppSetIdCallback implements OnSuccessListener<k_2.Info> {

    public final AppSetIdCollector collector;
    public final int savedScope;
    public final PrefsCache prefsCache;
    public final String savedId;

    public AppSetIdCallback(AppSetIdCollector collector, int savedScope, PrefsCache prefsCache, String savedId) {
        this.collector = collector;
        this.savedScope = savedScope;
        this.prefsCache = prefsCache;
        this.savedId = savedId;
    }

    @Override
    public void onSuccess(k_2.Info info) {
        String id = info.getId();
        int scope = info.getScope();
        if (id == null) {
            return;
        }
        if (!id.equals(savedId)) {
            prefsCache.putString("asid", id);
        }
        if (scope != savedScope) {
            prefsCache.putInt("asis", scope);
        }
        collector.store("asid", id);
        collector.store("asis", String.valueOf(scope));
    }
}
