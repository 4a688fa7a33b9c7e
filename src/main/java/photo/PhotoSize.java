package photo;

/**
 * One size of a web image: its URL, width and height, the size letter and whether the picture
 * carries padding.
 */
public final class PhotoSize {
    public final String url;
    public final int width;
    public final int height;
    public final char type;
    public final boolean withPadding;

    public PhotoSize(String url, int width, int height, char type, boolean withPadding) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
        this.withPadding = withPadding;
    }

    /**
     * Bit 8 of mask leaves the size letter unset and bit 16 the padding flag off.
     */
    public PhotoSize(String url, int width, int height, char type, boolean withPadding, int mask) {
        this(url, width, height, (mask & 8) != 0 ? '\u0000' : type, (mask & 16) == 0 && withPadding);
    }
}
