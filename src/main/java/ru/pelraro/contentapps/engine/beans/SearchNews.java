/*
 * Holds one search result row in the searchnews table and exposes it through ArticleBean2, so code
 * that takes that interface can show search hits beside other articles. ORMLite fills the
 * annotated fields, while the setters let a parser build a row before it is stored. Several
 * interface getters are renamed views of stored fields: getTextPreview returns the preview column
 * and getUrl returns the source URL. The article type is worked out from the ctype text rather
 * than stored.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;
import ru.pelraro.mailnews.arch.models.ArticleType;

@DatabaseTable(tableName = "searchnews")
public class SearchNews implements Serializable, ArticleBean2 {

    /**
     * The public ID doubles as serialVersionUID, so changing it makes instances serialized earlier
     * fail to deserialize.
     */
    public final static long ID = -7388036335442359588L;
    private static final long serialVersionUID = ID;

    /**
     * ORMLite assigns this key when the row is created and sets it back into the field, so a new
     * object's id stays 0 until then.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private long id;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "preview")
    private String previewText;


    @DatabaseField(columnName = "rubricname")
    private String rubricName;

    /**
     * The news id is separate from the table key and carries no unique constraint here, so the
     * same news can sit in more than one row.
     */
    @DatabaseField(columnName = "newsid")
    private long newsId;

    @DatabaseField(columnName = "image_C")
    private String imageC;

    @DatabaseField(columnName = "image_full")
    private String imageFull;

    @DatabaseField(columnName = "pubdate")
    private long pubDate;

    @DatabaseField(columnName = "sourceurl")
    private String sourceUrl;

    @DatabaseField(columnName = "ctype")
    private String cType;

    @DatabaseField(columnName = "image_A")
    private String imageA;

    public SearchNews() {
    }

    public long getId() {
        return id;
    }

    @Override
    public String getImageC() {
        return imageC;
    }

    @Override
    public String getImageFull() {
        return imageFull;
    }

    @Override
    public long getNewsId() {
        return newsId;
    }

    private String getPreviewText() {
        return previewText;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Reads through the private getter, so the preview column is reachable from outside only under
     * the interface's name.
     */
    @Override
    public String getTextPreview() {
        return getPreviewText();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return getSourceUrl();
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public void setImageC(String imageC) {
        this.imageC = imageC;
    }

    /** The full image under its older single name ("image", as GalleriesBloc's column). */
    public void setImage(String image) {
        setImageFull(image);
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    /** Older parser fields: the source's name, the order among search results, and when it was stored.
     *  The older search list (ru.pelraro.mailnews.adapters.SearchAdapter) shows the source and orders by priority. */
    @DatabaseField(columnName = "source")
    private String source;
    @DatabaseField(columnName = "priority")
    private int priority;
    /**
     * Not annotated as a column, so it is not written to the table, though Java serialization
     * still carries it.
     */
    private long storeDate;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getStoreDate() {
        return storeDate;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    /**
     * Maps the ctype text to an article type: "gallery" gives PHOTO, "video" gives VIDEO, and any
     * other value, such as "news", gives TEXT. The match is case-sensitive, and ctype must be set
     * beforehand because equals is called on it.
     */
    @Override
    public int getArticleType() {
        if(getcType().equals("gallery")){
            return ArticleType.PHOTO.getType();
        }else if(getcType().equals("video")){
            return ArticleType.VIDEO.getType();
        }else{
            return ArticleType.TEXT.getType();
        }
    }


}
