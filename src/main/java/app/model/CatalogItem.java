package app.model;

/**
 * The "item" object of TypeView: the catalog entry a view event is about (a mini app or a game).
 */
public final class CatalogItem {

    public enum Type {
        MINI_APP,
        GAME
    }

    public final Type type;
    public final Long itemId;
    public final Long catalogId;
    public final String url;
    public final String name;

    /**
     * itemId is the opened entry's id, catalogId the id of the app it was opened from.
     */
    public CatalogItem(Type type, Long itemId, Long catalogId, String url, String name) {
        this.type = type;
        this.itemId = itemId;
        this.catalogId = catalogId;
        this.url = url;
        this.name = name;
    }
}
