/*
 * Builds one shared k_2 when the class loads and exposes it through toJson. The static block
 * creates an l_2, calls b with ten pairs of class and handler instance, then calls a to produce
 * gson. toJson passes its argument to gson.g and returns the String it gets back.
 */
package app.model;

import xb.k_2;
import xb.l_2;

public final class GsonUtils {
    /**
     * instance is set to null and never assigned, because every member shown here is static.
     */
    public static final GsonUtils instance = null;

    public static final k_2 gson;

    public static final <T> String toJson(T t) {
        String json = gson.g(t);
        return json;
    }

    static {
        l_2 jsonMapperBuilder = new l_2();
        jsonMapperBuilder.b(TypeRegistrationItem.class, new TypeRegistrationItem.Factory());
        jsonMapperBuilder.b(TypeAudioLyricsItem.class, new TypeAudioLyricsItem.Factory());
        jsonMapperBuilder.b(TypeWishlistItem.Data.class, new TypeWishlistItem.Data.Factory());
        jsonMapperBuilder.b(NetworkSignalInfo.Data.class, new NetworkSignalInfo.Data.Factory());
        jsonMapperBuilder.b(TypeStoryPublishItem.class, new TypeStoryPublishItem.Factory());
        jsonMapperBuilder.b(TypeConnectNavigationItem.Factory.class, new TypeConnectNavigationItem.Factory.Adapter());
        jsonMapperBuilder.b(TypeAudioOfflineItem.class, new TypeAudioOfflineItem.Factory());
        jsonMapperBuilder.b(TypeVoipCallItem.class, new TypeVoipCallItem.Factory());
        jsonMapperBuilder.b(NetworkInfo.Factory.class, new NetworkInfo.Factory.Adapter());
        jsonMapperBuilder.b(ApiText.class, new ApiText.Factory());
        // gson is final and is assigned only here, so class initialization finishes before toJson
        // can run.
        gson = jsonMapperBuilder.a();
    }
}
