package com.my.target.r3;

/**
 * Stand-in for myTarget's loaded native ad: the ad network is not to be had here, so the ad holds
 * the banner it is made with.
 */
public class a {
    private final Banner banner;

    public a(Banner banner) {
        this.banner = banner;
    }

    /** getBanner */
    public Banner c() {
        return banner;
    }

    /** The ad's texts. */
    public static class Banner {
        private final String title;
        private final String description;

        public Banner(String title, String description) {
            this.title = title;
            this.description = description;
        }

        /** getTitle */
        public String n() {
            return title;
        }

        /** getDescription */
        public String f() {
            return description;
        }
    }
}
