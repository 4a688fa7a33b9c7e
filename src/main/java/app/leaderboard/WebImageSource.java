package app.leaderboard;

/**
 * One size of a web image: its url and pixel size; type and withPadding as the page sent them.
 */
public final class WebImageSource {
    public final String url;
    public final int width;
    public final int height;
    public final char type;
    public final boolean withPadding;

    public WebImageSource(String url, int width, int height, char type, boolean withPadding) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
        this.withPadding = withPadding;
    }

    /** Mask bit 8 leaves type unset (char 0), bit 16 leaves withPadding false. */
    public WebImageSource(String url, int width, int height, char type, boolean withPadding, int mask) {
        this(url, width, height, (mask & 8) != 0 ? (char) 0 : type, (mask & 16) == 0 && withPadding);
    }
}
