package ru.pelraro.contentapps.engine.managers;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoted apps ("Our apps" screen). Whoever loads them hands them in with setBanners; until
 * then there are none and the screen shows its empty label.
 */
public final class BannerManager {
    private static final BannerManager INSTANCE = new BannerManager();

    private final List<Banner> banners = new ArrayList<Banner>();

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setBanners(List<Banner> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
    }

    /** A copy, in the order they were handed in. */
    public synchronized List<Banner> getAllBanners() {
        return new ArrayList<Banner>(banners);
    }

    /** One promoted app: its name, a line about it, and the address that opens it (store page). */
    public static final class Banner {
        public final String title;
        public final String description;
        public final String url;

        public Banner(String title, String description, String url) {
            this.title = title;
            this.description = description;
            this.url = url;
        }
    }
}
