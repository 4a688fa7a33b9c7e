/*
 * Represents one favourite as an ORMLite row of the favourites bloc table and as an ArticleBean2
 * for display code. An entry comes either from a ContentValues row or from a static create
 * overload that copies the id, date, title and image URLs of a news bean, gallery, infographic or
 * story and tags it with a Type. The type is stored as its enum ordinal, and getArticleType maps
 * it back to an ArticleType.
 */
package ru.pelraro.contentapps.engine.beans;

import android.content.ContentValues;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;
import ru.pelraro.mailnews.arch.models.ArticleType;

@DatabaseTable(tableName = DBBase.FAV_BLOC_TABLE)
public class FavBloc implements Serializable, ArticleBean2 {
    /**
     * Fixed so that Java serialization stays compatible as fields change; without it the JVM
     * derives an id that shifts on any change to the class.
     */
    private static final long serialVersionUID = -5460450144874984585L;

    /**
     * Stored by ordinal in the itemtype column (NEWS 0, GALLERY 1, INFOGRAPHICS 2, VIDEO 3, PLOT
     * 4), so new values must go at the end and none may be reordered, or saved rows change
     * meaning.
     */
    public enum Type {
        NEWS,
        GALLERY,
        INFOGRAPHICS,
        VIDEO,
        /** A story ("сюжет"): the story page's favourite. */
        PLOT
    }

    /**
     * Id of the favourited item; for infographics and stories the create overloads fill it from
     * their getId value.
     */
    @DatabaseField(columnName = "newsid")
    private long newsId;

    /**
     * Holds a Type ordinal; it is indexed so that lookups by item type avoid a full table scan.
     */
    @DatabaseField(columnName = "itemtype", index = true)
    private int itemType;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "rubricname")
    private String rubricName;

    @DatabaseField(columnName = "preview")
    private String preview;

    @DatabaseField(columnName = "image_A")
    public String imageA;

    @DatabaseField(columnName = "image_C")
    public String imageC;

    @DatabaseField(columnName = "image_full")
    public String imageFull;

    @DatabaseField(columnName = "source")
    private String source;

    @DatabaseField(columnName = "pubdate")
    private long pubDate;

    private transient long storeDate;

    /**
     * ORMLite needs this no-argument constructor to build objects from query rows, and the create
     * overloads use it too.
     */
    public FavBloc() {
    }

    public FavBloc(final ContentValues values) {
        // Prefers the "itemid" key over "newsid". If the chosen key is absent, getAsLong yields
        // null, and unboxing that into the long parameter throws NullPointerException.
        setNewsId(values.getAsLong(values.containsKey("itemid") ? "itemid" : "newsid"));
        setImageA(values.getAsString("image_A"));
        setImageC(values.getAsString("image_C"));
        setImageFull(values.getAsString("image_full"));
        // The Integer argument resolves to the private int overload by unboxing, so a missing
        // itemtype also ends in NullPointerException.
        setItemType(values.getAsInteger("itemtype"));
        // Preview, pubdate and rubricname fall back to "" or 0 when their key is absent, while the
        // images, source and title stay null.
        setPreview(values.containsKey("preview") ? values.getAsString("preview") : "");
        setPubDate(values.containsKey("pubdate") ? values.getAsLong("pubdate") : 0);
        setRubricName(values.containsKey("rubricname") ? values.getAsString("rubricname") : "");
        setSource(values.getAsString("source"));
        setTitle(values.getAsString("title"));
    }

    /**
     * Dispatches on the bean's ArticleType: TEXT becomes a NEWS entry, VIDEO a VIDEO entry and
     * PHOTO a GALLERY entry. Any other type returns null, so callers must check the result.
     */
    public static FavBloc create(final GenericNewsBean article) {
        if (ArticleType.valueOf(article.getArticleType()).equals(ArticleType.TEXT)) {
            return createArticle(article);
        } else if (ArticleType.valueOf(article.getArticleType()).equals(ArticleType.VIDEO)) {
            return createVideo(article);
        } else if (ArticleType.valueOf(article.getArticleType()).equals(ArticleType.PHOTO)) {
            return createGallery(article);
        }
        return null;
    }

    /**
     * This gallery path has no rubric or source, so both are blanked to "" rather than left null.
     */
    public static FavBloc create(final GalleriesBloc gallery) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(gallery.getNewsId());
        favBloc.setItemType(Type.GALLERY);
        favBloc.setPubDate(gallery.getPubDate());
        favBloc.setRubricName("");
        favBloc.setSource("");
        favBloc.setTitle(gallery.getTitle());
        favBloc.setImageA(gallery.getImageA());
        favBloc.setImageC(gallery.getImageC());
        favBloc.setImageFull(gallery.getImageFull());
        return favBloc;
    }

    public static FavBloc create(final Infographic gallery) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(gallery.getId());
        favBloc.setItemType(Type.INFOGRAPHICS);
        favBloc.setPubDate(gallery.getDate());
        favBloc.setRubricName("");
        favBloc.setSource(gallery.getSource());
        favBloc.setTitle(gallery.getTitle());
        favBloc.setImageA(gallery.getImageA());
        favBloc.setImageC(gallery.getImageC());
        favBloc.setImageFull(gallery.getImageFull());
        return favBloc;
    }

    /**
     * The same copy as createVideo except for the NEWS type. None of the factories sets preview,
     * so it stays null on entries they build.
     */
    private static FavBloc createArticle(final GenericNewsBean article) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(article.getNewsId());
        favBloc.setItemType(Type.NEWS);
        favBloc.setPubDate(article.getPubDate());
        favBloc.setRubricName(article.getRubricName());
        favBloc.setSource(article.getSource());
        favBloc.setTitle(article.getTitle());
        favBloc.setImageA(article.getImageA());
        favBloc.setImageC(article.getImageC());
        favBloc.setImageFull(article.getImageFull());
        return favBloc;
    }

    private static FavBloc createVideo(final GenericNewsBean article) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(article.getNewsId());
        favBloc.setItemType(Type.VIDEO);
        favBloc.setPubDate(article.getPubDate());
        favBloc.setRubricName(article.getRubricName());
        favBloc.setSource(article.getSource());
        favBloc.setTitle(article.getTitle());
        favBloc.setImageA(article.getImageA());
        favBloc.setImageC(article.getImageC());
        favBloc.setImageFull(article.getImageFull());
        return favBloc;
    }

    /**
     * Blanks rubric and source to "" like the GalleriesBloc overload, so a gallery looks the same
     * whichever bean it came from.
     */
    private static FavBloc createGallery(final GenericNewsBean article) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(article.getNewsId());
        favBloc.setItemType(Type.GALLERY);
        favBloc.setPubDate(article.getPubDate());
        favBloc.setRubricName("");
        favBloc.setSource("");
        favBloc.setTitle(article.getTitle());
        favBloc.setImageA(article.getImageA());
        favBloc.setImageC(article.getImageC());
        favBloc.setImageFull(article.getImageFull());
        return favBloc;
    }

    @Override
    public int getArticleType() {
        // Indexes Type.values() by the stored ordinal, so a value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException. Example: itemType 2 is INFOGRAPHICS, which is reported
        // as PHOTO.
        switch (Type.values()[getItemType()]) {
            case VIDEO:
                return ArticleType.VIDEO.getType();
            case GALLERY:
            case INFOGRAPHICS:
                return ArticleType.PHOTO.getType();
            // PLOT has no case of its own and falls through to default, so stories report TEXT.
            case NEWS:
            default:
                return ArticleType.TEXT.getType();
        }
    }

    public String getImageA() {
        return imageA;
    }

    @Override
    public String getImageC() {
        return imageC;
    }

    @Override
    public String getImageFull() {
        return imageFull;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public long getNewsId() {
        return newsId;
    }

    /** The item's news id under its older name ("itemid", as the ContentValues constructor reads it). */
    public long getItemId() {
        return newsId;
    }

    public String getPreview() {
        return preview;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String getTextPreview() {
        return preview;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * No URL is kept for a favourite, so callers going through the interface always get null here.
     */
    @Override
    public String getUrl() {
        return null;
    }

    public void setImageA(final String imageA) {
        this.imageA = imageA;
    }

    public void setImageC(final String imageC) {
        this.imageC = imageC;
    }

    public void setImageFull(final String imageFull) {
        this.imageFull = imageFull;
    }

    public void setItemType(Type type) {
        itemType = type.ordinal();
    }

    /**
     * A raw ordinal setter, called only by the ContentValues constructor, which receives the
     * number as stored.
     */
    private void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** When the entry was stored, as the oldest generation's article page sets it; the table keeps no such column. */
    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /** A story as a favourite: the story id serves as newsId, with its date, rubric, source, title and pictures. */
    public static FavBloc create(final StoryBloc story) {
        FavBloc favBloc = new FavBloc();
        favBloc.setNewsId(story.getId());
        favBloc.setItemType(Type.PLOT);
        favBloc.setPubDate(story.getPubDate());
        // A null rubric title or source becomes "", matching the blanks the gallery factories use;
        // the title and images are copied as they are.
        favBloc.setRubricName(story.getRubricTitle() == null ? "" : story.getRubricTitle());
        favBloc.setSource(story.getSource() == null ? "" : story.getSource());
        favBloc.setTitle(story.getTitle());
        favBloc.setImageA(story.getImageA());
        favBloc.setImageC(story.getImageC());
        favBloc.setImageFull(story.getImageFull());
        return favBloc;
    }
}
