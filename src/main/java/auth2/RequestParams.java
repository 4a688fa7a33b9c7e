/*
 * Builds the name/value pairs that describe an auth request. Eight fixed entries come first:
 * service group, flow source, app version, external device id, flow type and three app ids. One
 * entry per configured IdProvider follows, holding that provider's key and its current id. The
 * static fields are read at call time, values may be null, and AppContext.config must be
 * initialized or an uninitialized-property exception is thrown.
 */
package auth2;

import app.core.AppContext;

import app.core2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ids.IdProvider;

import app.config.AppConfig;

import is.CollectionUtils;
import is.ListUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class RequestParams {

    public static String flowSource;

    public static AuthType authType;

    public static int providerAppId;

    public final List<Pair<String, String>> buildParams() {
        Pair[] pairs = new Pair[8];
        AppContext appContext = AppContext.INSTANCE;
        // Checks config before any pair is built, so a missing config fails fast.
        if (AppContext.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        pairs[0] = new Pair<>("service_group", null);
        pairs[1] = new Pair<>("flow_source", flowSource);
        pairs[2] = new Pair<>("sak_version", appContext.getAppVersion());
        // The fallback device id comes from a lazy value, so the first build may be the call that
        // computes it.
        pairs[3] = new Pair<>("external_device_id", appContext.getState().lazyFallbackdeviceId.getValue());
        AuthType type = authType;
        pairs[4] = new Pair<>("flow_type", type != null ? type.getValue() : null);
        // App ids of zero are sent as null.
        Integer parentAppId = 0;
        // parent_app_id and auth_app_id both start at 0 here, so both always go out with a null
        // value.
        if (parentAppId.intValue() == 0) {
            parentAppId = null;
        }
        pairs[5] = new Pair<>("parent_app_id", parentAppId != null ? parentAppId.toString() : null);
        Integer authAppId = 0;
        if (authAppId.intValue() == 0) {
            authAppId = null;
        }
        pairs[6] = new Pair<>("auth_app_id", authAppId != null ? authAppId.toString() : null);
        // A providerAppId of 0 means unset: 0 is sent as null, while 51 is sent as "51".
        Integer provider = providerAppId;
        if (provider.intValue() == 0) {
            provider = null;
        }
        pairs[7] = new Pair<>("provider_app_id", provider != null ? provider.toString() : null);
        List list = AppUtils.toMutableList(pairs);
        AppConfig config = AppContext.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        Iterable providers = config.idProviders.items;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.capacityOf(providers, 10));
        for (IdProvider idProvider : (Iterable<IdProvider>) providers) {
            String key = idProvider.getKey();
            // getId may be null, for example for a provider with nothing stored, and the pair
            // keeps that null.
            String id = idProvider.getId();
            arrayList.add(new Pair(key, id));
        }
        // The fixed pairs keep their order first, followed by the provider pairs in the order of
        // the configured items.
        return ListUtils.plus(list, arrayList);
    }
}
