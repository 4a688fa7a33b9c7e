package app.leaderboard;

import java.util.List;

/** A web image given in several sizes (a user's photo, an order item's picture). */
public final class UserSource {
    public final List<WebImageSource> images;

    public UserSource(List<WebImageSource> images) {
        this.images = images;
    }
}
