/*
 * Holds one item of the main page feed as an ORMLite row of the mainpagenews table and exposes it
 * through RelatedNews. Rows come back from the table through the no-argument constructor and
 * setters, or are built in memory from a VideoBean or an Infographic. Those constructors fill the
 * shared content fields, fix section to VIDEO or INFOGR and keep the source object in
 * additionalObject. The section code then drives getArticleType. Two fields, additionalObject and
 * tempMainPriority, have no column, so they live only on the in-memory object.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.models.ArticleType;

@DatabaseTable(tableName = "mainpagenews")
public class MainPageNews implements Serializable, RelatedNews {
    private static final long serialVersionUID = 1841758044786031282L;
    /**
     * Codes kept in section. Only VIDEO and GALLERY change getArticleType; every other code,
     * INFOGR included, yields TEXT. RubricPageNews repeats these numbers, with INFOGR named
     * INFOGRAPHICS there, still 11.
     */
    static final int CATEGORIES_SUBRUBRIC = 13;
    public static final int HOT = 3;
    public static final int CATEGORIES_MAIN = 4;
    public static final int GALLERY = 5;
    public static final int STORIES = 9;
    public static final int VIDEO = 10;
    public static final int INFOGR = 11;
    public static final int HOT_STORY = 14;
    public static final int DELIM = 1;
    static final int PROMOUTED = 2;
    /**
     * Assigned by the database on insert because of generatedId; objects built by the constructors
     * below hold 0 until saved.
     */
    @DatabaseField(columnName = "_id",generatedId = true)
    private long id;
    @DatabaseField(columnName = "big_type")
    private int bigView;
    @DatabaseField(columnName = "image_A")
    private String imageA;
    @DatabaseField(columnName = "image_full")
    private String imageFull;
    @DatabaseField(columnName = "image_C")
    private String imageC;
    @DatabaseField(columnName = "is_emergency")
    private int emergency;
    @DatabaseField(columnName = "newsid")
    private long newsId;
    @DatabaseField(columnName = "isdelim")
    private int isDelim;
    @DatabaseField(columnName = "parentid")
    private long parentId;
    @DatabaseField(columnName = "preview")
    private String previewText;
    @DatabaseField(columnName = "priority",index = true)
    private int priority;
    @DatabaseField(columnName = "pubdate")
    private long pubDate;
    @DatabaseField(columnName = "rubricid")
    private long rubricId;
    @DatabaseField(columnName = "rubricname")
    private String rubricName;
    @DatabaseField(columnName = "photo_count")
    private int photoCount;
    @DatabaseField(columnName = "section")
    private int section;
    /**
     * Stored as an int: isSectionFirst reads only 1 as true, and the boolean setter writes 1 or 0.
     */
    @DatabaseField(columnName = "sectionfirst")
    private int sectionFirst;
    @DatabaseField(columnName = "source")
    private String source;
    @DatabaseField(columnName = "sourceurl")
    private String sourceUrl;
    @DatabaseField(columnName = "storedate")
    private long storeDate;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "ext_url")
    private String url;
    @DatabaseField(columnName = "position_in_section")
    private int positionInSection;
    /**
     * Neither field has a DatabaseField annotation, so neither is written to the table and a row
     * read back has additionalObject null and tempMainPriority 0.
     */
    private Object additionalObject;
    private int tempMainPriority;


    public MainPageNews() {
    }

    /**
     * Wraps a video for the feed: videoId becomes newsId and videoDate becomes pubDate, section is
     * VIDEO and the video itself is kept in additionalObject. Rubric fields, id and
     * positionInSection stay at their defaults.
     */
    public MainPageNews(VideoBean video) {
        imageA = video.getImageA();
        imageC = video.getImageC();
        imageFull = video.getImageFull();
        newsId = video.getVideoId();
        previewText = video.getDescription();
        pubDate = video.getVideoDate();
        source = video.getSource();
        sourceUrl = video.getSourceUrl();
        title = video.getTitle();
        url = video.getUrl();
        section = VIDEO;
        additionalObject = video;
    }

    /**
     * Same idea for an infographic: its id becomes newsId and section is INFOGR. imageC and url
     * are not set, so getImageC and getUrl return null for it.
     */
    public MainPageNews(Infographic infographic) {
        imageA = infographic.getImageA();
        imageFull = infographic.getImageFull();
        newsId = infographic.getId();
        previewText = infographic.getDescription();
        pubDate = infographic.getDate();
        source = infographic.getSource();
        sourceUrl = infographic.getSourceUrl();
        title = infographic.getTitle();
        section = INFOGR;
        additionalObject = infographic;
    }

    /**
     * Matches the one-argument video constructor except that index is kept as positionInSection;
     * the other constructor leaves it 0.
     */
    public MainPageNews(VideoBean video, int index) {
        imageA = video.getImageA();
        imageC = video.getImageC();
        imageFull = video.getImageFull();
        newsId = video.getVideoId();
        previewText = video.getDescription();
        pubDate = video.getVideoDate();
        source = video.getSource();
        sourceUrl = video.getSourceUrl();
        url = video.getUrl();
        title = video.getTitle();
        section = VIDEO;
        additionalObject = video;
        positionInSection = index;
    }

    public Object getAdditionalObject() {
        return additionalObject;
    }

    /**
     * Maps the section code to an article type: 10 gives VIDEO, 5 gives PHOTO, and anything else
     * gives TEXT, e.g. 11 for an infographic or 0 for an unset section.
     */
    @Override
    public int getArticleType() {
        if (section == VIDEO) return ArticleType.VIDEO.getType();
        if (section == GALLERY) return ArticleType.PHOTO.getType();
        return ArticleType.TEXT.getType();
    }

    public int getBigView() {
        return bigView;
    }

    public int getEmergency() {
        return emergency;
    }

    public long getId() {
        return id;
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

    public int getIsDelim() {
        return isDelim;
    }

    @Override
    public long getNewsId() {
        return newsId;
    }

    public long getParentId() {
        return parentId;
    }

    public int getPositionInSection() {
        return positionInSection;
    }

    public String getPreviewText() {
        return previewText;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    public long getRubricId() {
        return rubricId;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    public int getSection() {
        return section;
    }

    @Override
    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public long getStoreDate() {
        return storeDate;
    }

    public int getTempMainPriority() {
        return tempMainPriority;
    }

    /**
     * RelatedNews name for the preview; both getters return the same previewText.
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
        return url;
    }

    /**
     * These rows report false whatever their state; NewsBloc is the type that keeps a loaded
     * column.
     */
    @Override
    public boolean isLoaded() {
        return false;
    }

    /**
     * True only when the stored value is exactly 1; a value of 2 passed through the int setter
     * reads as false.
     */
    public boolean isSectionFirst() {
        return sectionFirst == 1;
    }

    /**
     * Replaces the in-memory attachment, such as the VideoBean or Infographic set by the
     * constructors; the value is not stored in the table.
     */
    public void setAdditionalObject(Object additionalObject) {
        this.additionalObject = additionalObject;
    }

    public void setBigView(int bigView) {
        this.bigView = bigView;
    }

    public void setEmergency(int emergency) {
        this.emergency = emergency;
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

    /** The full image under its older single name ("image", as GalleriesBloc's column). */
    public void setImage(String image) {
        setImageFull(image);
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setIsDelim(int isDelim) {
        this.isDelim = isDelim;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setPositionInSection(int positionInSection) {
        this.positionInSection = positionInSection;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setPriority(int priority) {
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

    /**
     * Writes 1 for true and 0 for false, so isSectionFirst returns the boolean that was passed.
     */
    public void setSectionFirst(boolean sectionFirst) {
        this.sectionFirst = sectionFirst ? 1 : 0;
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

    /**
     * Kept only in memory, apart from the stored priority column.
     */
    public void setTempMainPriority(int tempMainPriority) {
        this.tempMainPriority = tempMainPriority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the int unchanged, unlike the boolean overload; only 1 later reads as first.
     */
    public void setSectionFirst(int sectionFirst) {
        this.sectionFirst = sectionFirst;
    }
}
