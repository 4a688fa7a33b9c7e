/*
 * Decides, on first demand, which extra OAuth services to offer; the only candidate is ESIA. ESIA
 * is gated by a server feature toggle and by its SDK class being loadable. The list is built
 * inside a Kotlin lazy, so the feature lookup runs on the first getServices() call. Later calls
 * return that same list.
 */
package oauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.feature.FeatureRegistry;
import app.toggles.SessionManager;
import app.font.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import collections.CollectionUtils;

import featurestate.FeatureState;

import functions.Action0;

import internal.Lambda;

import regex.StringSearch;

public final class OAuthServicesProvider {

    public final Lazy<List<ActivityLifecycleHandler>> services;

    public OAuthServicesProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getApplicationContext();
        // ESIA is offered only when the OAuth toggle is on and lists "esia"
        final class ServicesLoader extends Lambda implements Action0 {
            @Override
            public final Object invoke() {
                ArrayList list = new ArrayList<>(2);
                Objects.requireNonNull(OAuthServicesProvider.this);
                SessionManager manager = FeatureRegistry.sakManager;
                Set set = null;
                // The feature manager must be set before the first getServices(); otherwise this
                // throws, and because the lazy did not complete, a later call runs the loader
                // again.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("managerSak");
                    throw null;
                }
                FeatureRegistry.FeatureFlag toggle = FeatureRegistry.FeatureFlag.FEATURE_OAUTH_TOGGLE;
                FeatureState.Feature state;
                // The feature is looked up while holding the manager's monitor.
                synchronized (manager) {
                    Intrinsics.checkNotNullParameter(toggle, "type");
                    String key = toggle.getKey();
                    state = SessionManager.findFeature$default(manager, key, false, 2, null);
                }
                if (state != null) {
                    String value = state.value;
                    if (value != null) {
                        // The toggle value is split on commas into a set, so "ok,esia" yields {ok,
                        // esia}. A null value leaves the set null, which keeps ESIA out.
                        set = CollectionUtils.toSet(StringSearch.split(value, new char[]{','}, false, 0, 6));
                    }
                }
                // All four conditions must hold: the feature was found, it is enabled, it has a
                // value and that value has an "esia" entry.
                if (state != null && state.enabled && set != null && set.contains("esia")) {
                    ActivityLifecycleHandler service = ActivityLifecycleHandler.ESIA;
                    if (OAuthServiceRegistry.isAvailable(service)) {
                        list.add(service);
                    }
                }
                return list;
            }

            public ServicesLoader() {
                super(0);
            }
        }
        this.services = LazyKt.lazy(new ServicesLoader());
    }

    public final List<ActivityLifecycleHandler> getServices() {
        // The first call runs ServicesLoader; later calls return the cached list.
        return this.services.getValue();
    }
}
