package ru.pelraro.mailnews.arch.deprecated;

/**
 * Which favorite a row stands for: its news id and its item type (FavBloc.Type ordinal), the two
 * columns a stored FavBloc is found by.
 */
public final class FavBlocKey {

    private final long newsId;
    private final int itemType;

    private FavBlocKey(long newsId, int itemType) {
        this.newsId = newsId;
        this.itemType = itemType;
    }

    public static FavBlocKey of(long newsId, int itemType) {
        return new FavBlocKey(newsId, itemType);
    }

    public long getNewsId() {
        return newsId;
    }

    public int getItemType() {
        return itemType;
    }
}
