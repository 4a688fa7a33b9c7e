package app.superapp.bridge;

import app.leaderboard.OrderStatus;
import app.leaderboard.WebOrderInfo;

public final class WebOrderResult implements LoadResult {
    public final int id;
    public final boolean loaded;
    public final WebOrderInfo webOrderInfo;

    public WebOrderResult(WebOrderInfo webOrderInfo) {
        dr.e_2.g(webOrderInfo, "webOrderInfo");
        this.webOrderInfo = webOrderInfo;
        this.id = webOrderInfo.id;
        // Counts as loaded only for status LOADED. Any other status keeps RetryingLoader polling.
        this.loaded = webOrderInfo.status == OrderStatus.LOADED;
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
