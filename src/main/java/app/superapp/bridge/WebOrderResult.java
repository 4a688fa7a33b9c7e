/*
 * Wraps a superapp item as a load result. Its id is the item's app id, and it counts as loaded
 * only when the item's status is LOADED.
 */
package app.superapp.bridge;

import app.leaderboard.ItemStatus;
import app.leaderboard.SuperAppItem;
import kotlin.jvm.internal.Intrinsics;

public final class WebOrderResult implements LoadResult {
    public final int id;
    public final boolean loaded;
    public final SuperAppItem webOrderInfo;

    public WebOrderResult(SuperAppItem webOrderInfo) {
        // A null item is rejected before any field is read.
        Intrinsics.checkNotNullParameter(webOrderInfo, "webOrderInfo");
        this.webOrderInfo = webOrderInfo;
        this.id = webOrderInfo.appId;
        this.loaded = webOrderInfo.status == ItemStatus.LOADED;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }
}
