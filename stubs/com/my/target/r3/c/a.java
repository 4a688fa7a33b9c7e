// Stand-in for the shrunken myTarget appwall banner com.my.target.r3.c.a (an ad SDK that can't be
// had here; no banner is ever served, so only code that is handed one reads it): its texts i() and
// f() each read through c(), m() is its name, g() its image url (when p() says it has one), j()
// its id/icon url.
package com.my.target.r3.c;

public class a {

    /** One text of the banner; c() is its value. */
    public static class Text {
        private final String value;

        public Text(String value) {
            this.value = value;
        }

        public String c() {
            return value;
        }
    }

    private final Text title;
    private final Text description;
    private final String name;
    private final String imageUrl;
    private final String id;

    public a(String title, String description, String name, String imageUrl, String id) {
        this.title = title == null ? null : new Text(title);
        this.description = description == null ? null : new Text(description);
        this.name = name;
        this.imageUrl = imageUrl;
        this.id = id;
    }

    public Text i() {
        return title;
    }

    public Text f() {
        return description;
    }

    public String m() {
        return name;
    }

    public boolean p() {
        return imageUrl != null;
    }

    public String g() {
        return imageUrl;
    }

    public String j() {
        return id;
    }
}
