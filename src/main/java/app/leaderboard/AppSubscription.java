package app.leaderboard;

/**
 * A mini app's subscription as the API returns it (AppsQueryRequest): its ids, status, price and
 * period, its times (seconds), what it shows, and whether it has a cancel reason (is being
 * cancelled) and belongs to a game.
 */
public final class AppSubscription {
    public final int id;
    public final String itemId;
    public final String status;
    public final int price;
    public final int period;
    public final long createTime;
    public final long updateTime;
    public final long periodStartTime;
    public final String photoUrl;
    public final String title;
    public final String applicationName;
    public final long expireTime;
    public final long trialExpireTime;
    public final int appId;
    public final boolean cancelled;
    public final boolean isGame;

    public AppSubscription(int id, String itemId, String status, int price, int period, long createTime,
                           long updateTime, long periodStartTime, String photoUrl, String title,
                           String applicationName, long expireTime, long trialExpireTime, int appId,
                           boolean cancelled, boolean isGame) {
        this.id = id;
        this.itemId = itemId;
        this.status = status;
        this.price = price;
        this.period = period;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.periodStartTime = periodStartTime;
        this.photoUrl = photoUrl;
        this.title = title;
        this.applicationName = applicationName;
        this.expireTime = expireTime;
        this.trialExpireTime = trialExpireTime;
        this.appId = appId;
        this.cancelled = cancelled;
        this.isGame = isGame;
    }
}
