package app.sdk;

import android.content.Context;

import kotlin.Unit;

public interface IdProvider {
    String getId();

    /** The bidder's buyer id: the id loaded by loadId (null before). */
    default String getBuyerUid() {
        return getId();
    }
    /**
     * getId may return null, as NullBanner shows.
     */
    void loadId(Context context, rs.l_2<? super String, Unit> callback);
}
