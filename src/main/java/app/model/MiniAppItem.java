package app.model;

/**
 * The "type_mini_app_item" object of TypeView: what happened inside a mini app (e.g. a navigation to a url).
 */
public final class MiniAppItem implements TypeView.Payload {

    public enum Type {
        NAVIGATION
    }

    public final Type type;
    public final String url;
    public final String trackCode;

    public MiniAppItem(Type type, String url, String trackCode) {
        this.type = type;
        this.url = url;
        this.trackCode = trackCode;
    }

    /**
     * The defaults form: bit 4 of mask leaves trackCode null.
     */
    public MiniAppItem(Type type, String url, String trackCode, int mask) {
        this(type, url, (mask & 4) != 0 ? null : trackCode);
    }
}
