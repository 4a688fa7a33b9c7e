/*
 * Produces the placement config for AdSlotManager's lazy remoteConfig, reading a JSON string from
 * preferences and parsing it with the manager's Gson into PlacementInfo.
 */
package ads.slot;

import app.leaderboard.PlacementInfo;
import rs.Function0;
import ss.Lambda;
import com.google.gson.Gson;
import app.prefs2.PreferenceStore;
import app.log.ErrorLogger;
import adapters.WrapperHolder;

public final class RemoteConfigLoader extends Lambda implements Function0 {
    public final AdSlotManager manager;

    @Override
    public Object invoke() {
        WrapperHolder superappPlacementInfoGsonHolder = new WrapperHolder(this.manager.gson);
        PlacementInfo config = null;
        try {
            String json = PreferenceStore.getString("com.vk.superapp.advertisement", "key_advertisement_config", (String) null, 4);
            // An empty string yields null; any throwable from reading or parsing is logged and
            // also yields null, so the lazy value is never an exception.
            if ((json.length() > 0 ? 1 : 0) != 0) {
                config = ((Gson) superappPlacementInfoGsonHolder.value).fromJson(json, PlacementInfo.class);
            }
        } catch (Throwable th) {
            ErrorLogger.INSTANCE.log(th);
        }
        return config;
    }

    public RemoteConfigLoader(AdSlotManager adSlotManager) {
        super(0);
        this.manager = adSlotManager;
    }
}
