/*
 * Holds one item of a rubric page as an ORMLite row of the rubricpagenews table, served through
 * RelatedNews. Rows are read back through the no-argument constructor and setters, or built from a
 * NewsBloc or MainPageNews, both filed under CATEGORIES_SUBRUBRIC. A VideoBean is filed under
 * VIDEO in the video rubric. Section codes reuse the MainPageNews numbers and drive getArticleType
 * the same way. manualUpdate refreshes an existing row's content from a newer copy while keeping
 * its key and layout fields.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.Rubric;

@DatabaseTable(tableName = "rubricpagenews")
public class RubricPageNews implements Serializable, RelatedNews {
    private static final long serialVersionUID = 1841758044786031282L;
    /**
     * Same numbers as the MainPageNews section codes, all public here; only VIDEO and GALLERY
     * change getArticleType.
     */
    public static final int CATEGORIES_MAIN = 4;
    public static final int STORIES = 9;
    public static final int VIDEO = 10;
    public static final int INFOGRAPHICS = 11;
    public static final int PROMOUTED = 2;
    public static final int GALLERY = 5;
    public static final int DELIM = 1;
    public static final int HOT = 3;
    public static final int CATEGORIES_SUBRUBRIC = 13;
    /**
     * Generated by the database on insert; stays 0 on objects built by the constructors until they
     * are saved.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private long id;
    @DatabaseField(columnName = "image_A")
    private String imageA;
    @DatabaseField(columnName = "image_C")
    private String imageC;
    @DatabaseField(columnName = "image_full")
    private String imageFull;
    @DatabaseField(columnName = "isdelim")
    private int isDelim;
    @DatabaseField(columnName = "items_count")
    private int itemsCount;
    @DatabaseField(columnName = "newsid")
    private long newsId;
    /**
     * Column named parentid; the NewsBloc constructor fills it with the page's rubric, kept apart
     * from the item's own rubricId.
     */
    @DatabaseField(columnName = "parentid")
    private long parentRubricId;
    @DatabaseField(columnName = "preview")
    private String previewText;
    /**
     * A long here, whereas MainPageNews keeps priority as an int.
     */
    @DatabaseField(columnName = "priority")
    private long priority;
    @DatabaseField(columnName = "pubdate")
    private long pubDate;
    @DatabaseField(columnName = "rubricid")
    private long rubricId;
    @DatabaseField(columnName = "rubricname")
    private String rubricName;
    @DatabaseField(columnName = "section")
    private int section;
    @DatabaseField(columnName = "source")
    private String source;
    @DatabaseField(columnName = "sourceurl")
    private String sourceUrl;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "ext_url")
    private String url;
    @DatabaseField(columnName = "storedate")
    private long storeDate;
    /**
     * Stored as a boolean, unlike the int column of the same name in MainPageNews.
     */
    @DatabaseField(columnName = "sectionfirst")
    private boolean sectionFirst;
    @DatabaseField(columnName = "position_in_section")
    private int positionInSection;

    public RubricPageNews() {
    }

    /**
     * 10 gives VIDEO, 5 gives PHOTO, and any other section gives TEXT.
     */
    @Override
    public int getArticleType() {
        if (section == VIDEO)
            return ArticleType.VIDEO.getType();
        if (section == GALLERY) {
            return ArticleType.PHOTO.getType();
        }
        return ArticleType.TEXT.getType();
    }

    @Override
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

    @Override
    public long getNewsId() {
        return newsId;
    }

    String getPreviewText() {
        return previewText;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    public int getSection() {
        return section;
    }

    public long getStoreDate() {
        return storeDate;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    @Override
    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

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
        return url;
    }

    /**
     * Constant false for these rows, which have no loaded column.
     */
    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * Overwrites the content fields (images, parent and own rubric, preview, pubDate, source and
     * title) with those of news, read straight from its private fields. id, newsId, section, url,
     * storeDate, priority, isDelim, itemsCount, sectionFirst and positionInSection keep this row's
     * values, so the row keeps its key and its place in the list. A null news throws
     * NullPointerException at the first read.
     */
    public void manualUpdate(RubricPageNews news) {
        imageA = news.imageA;
        imageC = news.imageC;
        imageFull = news.imageFull;
        parentRubricId = news.parentRubricId;
        previewText = news.previewText;
        pubDate = news.pubDate;
        rubricId = news.rubricId;
        rubricName = news.rubricName;
        source = news.source;
        sourceUrl = news.sourceUrl;
        title = news.title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public void setImageC(String imageC) {
        this.imageC = imageC;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setIsDelim(int news) {
        this.isDelim = news;
    }

    public void setItemsCount(int count) {
        itemsCount = count;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setParentRubricId(long parentRubricId) {
        this.parentRubricId = parentRubricId;
    }

    public void setPositionInSection(int position) {
        this.positionInSection = position;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setRubricId(long rubricId) {
        this.rubricId = rubricId;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSectionFirst(boolean first) {
        this.sectionFirst = first;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Short debug form, e.g. tit=Headline sec=10; a null title prints as null.
     */
    @Override
    public String toString() {
        return "tit=" + title + " sec=" + section;
    }

    /**
     * Places a NewsBloc on the page of rubricId: for an item of rubric 7 shown on page 3, rubricId
     * stays 7 and parentRubricId becomes 3. newsId is taken from news.getId(), and section is
     * CATEGORIES_SUBRUBRIC (13).
     */
    public RubricPageNews(NewsBloc news, long rubricId) {
        imageA = news.getImageA();
        imageC = news.getImageC();
        imageFull = news.getImageFull();
        newsId = news.getId();
        parentRubricId = rubricId;
        previewText = news.getPreviewText();
        pubDate = news.getPubDate();
        this.rubricId = news.getRubricId();
        rubricName = news.getRubricName();
        section = CATEGORIES_SUBRUBRIC;
        source = news.getSource();
        sourceUrl = news.getSourceUrl();
        storeDate = news.getStoreDate();
        title = news.getTitle();
    }

    /**
     * Files a video under VIDEO, with rubricId from Rubric.VIDEO and parentRubricId from the video
     * itself. Preview, source, url and storeDate stay unset, and setIsDelim(0) writes the default
     * value explicitly.
     */
    public RubricPageNews(VideoBean video) {
        setImageA(video.getImageA());
        setImageC(video.getImageC());
        setImageFull(video.getImageFull());
        setIsDelim(0);
        newsId = video.getNewsId();
        parentRubricId = video.getParentRubricId();
        title = video.getTitle();
        pubDate = video.getVideoDate();
        section = VIDEO;
        setRubricId(Rubric.VIDEO.getId());
    }

    /**
     * Moves a main page item onto a rubric page under CATEGORIES_SUBRUBRIC, carrying parentId over
     * as parentRubricId and taking newsId from the item's getId().
     */
    public RubricPageNews(MainPageNews news) {
        imageA = news.getImageA();
        imageC = news.getImageC();
        imageFull = news.getImageFull();
        newsId = news.getId();
        parentRubricId = news.getParentId();
        previewText = news.getPreviewText();
        pubDate = news.getPubDate();
        rubricId = news.getRubricId();
        rubricName = news.getRubricName();
        section = CATEGORIES_SUBRUBRIC;
        source = news.getSource();
        sourceUrl = news.getSourceUrl();
        storeDate = news.getStoreDate();
        title = news.getTitle();
    }

}
