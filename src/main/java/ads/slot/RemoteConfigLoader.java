package ads.slot;

import app.leaderboard.AdsRemoteConfig;
import rs.Function0;
import ss.Lambda;
import xb.Gson;
import app.prefs2.PreferenceStorage;
import yp.ErrorLogger;
import adapters.WrapperHolder;

public final class RemoteConfigLoader extends Lambda implements Function0 {
    public final AdSlotManager manager;

    @Override
    public Object invoke() {
        WrapperHolder superappAdsRemoteConfigGsonHolder = new WrapperHolder(this.manager.gson);
        AdsRemoteConfig config = null;
        try {
            String json = PreferenceStorage.getString("com.vk.superapp.advertisement", "key_advertisement_config", (String) null, 4);
            if ((json.length() > 0 ? 1 : 0) != 0) {
                config = ((Gson) superappAdsRemoteConfigGsonHolder.value).fromJson(json, AdsRemoteConfig.class);
            }
        } catch (Throwable th) {
            ErrorLogger.INSTANCE.d(th);
        }
        return config;
    }

    public RemoteConfigLoader(AdSlotManager adSlotManager) {
        super(0);
        this.manager = adSlotManager;
    }
}
