package app.model;

/**
 * A user's avatar: the address of its image.
 */
public final class Photo {
    private final String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
