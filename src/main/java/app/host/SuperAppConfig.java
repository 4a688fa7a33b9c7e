/*
 * Sets up preference storage from a Context and, if a host was saved in preferences, applies it to
 * ApiConfig.host; otherwise ApiConfig.host keeps its value.
 */
package app.host;

import android.content.Context;

import app.hash.HashUtils;
import app.prefs2.PreferenceStore;
import app.task.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuperAppConfig {
    public final HostStorage hostStorage;
    public final ArrayList items;

    public SuperAppConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.hostStorage = new HostStorage();
        this.items = new ArrayList<>();
        // init must run before getString reads the stored host.
        PreferenceStore.INSTANCE.init(context);
        String string = HashUtils.nullIfEmpty(
                PreferenceStore.getString("com.vk.superapp.core.host", "vk_sak_core_host", null)
        );
        if (string != null) {
            ApiConfig.host = string;
        }
    }
}
