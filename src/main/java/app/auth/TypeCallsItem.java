package app.auth;

/**
 * A legal/terms link shown in the consent text: its name or title as the link text, and its url.
 */
public final class TypeCallsItem {
    public final String name;
    public final String title;
    public final String url;

    public TypeCallsItem(String name, String title, String url) {
        this.name = name;
        this.title = title;
        this.url = url;
    }
}
