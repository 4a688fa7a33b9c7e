package app.sdk;

import android.content.Context;

import hs.x_2;

public interface IdProvider {
    String getId();

    /** The bidder's buyer id: the id loaded by loadId (null before). */
    default String getBuyerUid() {
        return getId();
    }
    /**
     * getId may return null, as NullBanner shows.
     */
    void loadId(Context context, rs.l_2<? super String, x_2> callback);
}
