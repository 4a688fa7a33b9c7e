/*
 * Base class for IdProvider sources that read a device id. start checks availability first. When
 * the source is available, start hands a SwitchRunnable for this provider and the context to the
 * given executor. getId later reads the id back from the preference store under the subclass's
 * storage key. Subclasses supply the availability check, the blocking fetch, the name used in the
 * log and the storage key.
 */
package auth2;

import android.content.Context;

import app.ads.Log2;

import kotlin.jvm.internal.Intrinsics;

import app.ids.IdProvider;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.prefs2.PreferenceStore;

import services.AdIdException;

import util.StringConcat;

import app.task.SwitchRunnable;

public abstract class AdvertisingIdProvider implements IdProvider {

    public abstract boolean isAvailable(Context context);

    public abstract String fetchId(Context context) throws Exception;

    public abstract String getSourceName();

    public abstract String getStorageKey();

    public void start(Context context, Executor executor) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean available = false;
        // Any exception from the availability check leaves available false, so start never throws
        // from it.
        try {
            available = isAvailable(context);
        } catch (Throwable th) {
            // A failing availability check counts as unavailable.
        }
        // An unavailable source is only logged and nothing is queued, so getId keeps returning
        // whatever was stored before, or null.
        if (!available) {
            Log2.log(StringConcat.concat(getSourceName(), " isn't available"));
        } else {
            executor.execute(new SwitchRunnable(this, context));
        }
    }

    public String getId() {
        String stored = PreferenceStore.getString("device_id_storage", getStorageKey(), "");
        // An empty string, which is also the default when the key is absent, is reported as null.
        if (!(stored.length() > 0)) {
            return null;
        }
        return stored;
    }
}
