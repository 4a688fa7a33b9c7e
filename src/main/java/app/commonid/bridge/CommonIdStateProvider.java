/*
 * Packs the stored common id and its dirty flag into a Bundle for callers of the CommonIdProvider
 * stub. Both values are read fresh from the "__common_id_prefs__" preferences each time
 * buildBundle runs.
 */
package app.commonid.bridge;

import android.os.Bundle;

import app.commonid.CommonIdStorage;
import app.prefs2.PreferenceStore;

import com.vk.commonid.host.CommonIdService;

import commonid.CommonIdProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CommonIdStateProvider extends CommonIdProvider.Stub {
    public final CommonIdService context;

    public CommonIdStateProvider(CommonIdService commonIdService) {
        super();
        this.context = commonIdService;
    }

    public Bundle buildBundle() {
        Objects.requireNonNull(CommonIdStorage.Companion);
        CommonIdService context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The preference store must be initialised with this service before either read below, so
        // this call has to come first.
        PreferenceStore.INSTANCE.init(context2);
        String commonId = PreferenceStore.getString("__common_id_prefs__", "__common_id_value__", null, 4);
        PreferenceStore.ValueType valueType = PreferenceStore.ValueType.Boolean;
        Boolean bool = Boolean.FALSE;
        // A missing or null dirty flag falls back to false through bool, so the bundle always
        // carries a boolean.
        Boolean bool2 = (Boolean) PreferenceStore.read(PreferenceStore.getPreferences("__common_id_prefs__"), valueType, "__common_id_prefs__", "__common_id_dirty__", bool).get();
        if (bool2 != null) {
            bool = bool2;
        }
        boolean booleanValue = bool.booleanValue();
        Bundle bundle = new Bundle();
        bundle.putString("CommonId", commonId);
        bundle.putBoolean("IsDirtyCommonId", booleanValue);
        return bundle;
    }
}
