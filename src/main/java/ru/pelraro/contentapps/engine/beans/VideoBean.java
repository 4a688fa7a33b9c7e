/*
 * An ORMLite row for one video card, built either from any RelatedNews or from a VideoNews answer
 * through valueOf, or filled by the ORM through the no-argument constructor. The RelatedNews
 * getters map onto this class's own fields. getNewsId returns videoId, getPubDate returns
 * videoDate, getTextPreview and getText return description, and getRubricName returns rubricTitle.
 * Code reading it as a RelatedNews therefore sees the same values as code that uses the
 * video-specific getters.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.VideoNews;

/**
 * A video card of the video rubric, stored in "video" keyed by its news id (column newsid).
 * Delimiter rows (isdelim 1) carry only the rubric they head; category 4 rows belong to the
 * rubric blocks, category 13 to the list of recent videos. Dates are in milliseconds.
 */
@DatabaseTable(tableName = DBBase.VIDEO_TABLE)
public class VideoBean implements RelatedNews {

    private static final long serialVersionUID = 4302183467520361274L;

    /**
     * The primary key is the news id the code supplies, not a generated one, so two cards with the
     * same id address one row.
     */
    @DatabaseField(columnName = "newsid", id = true)
    private long videoId;
    /**
     * Category and rubric_id are indexed for lookups by those columns.
     */
    @DatabaseField(columnName = "category", index = true)
    private int category;
    @DatabaseField(columnName = "isdelim")
    private int isDelim;
    @DatabaseField(columnName = "rubric_id", index = true)
    private long rubricID;
    @DatabaseField(columnName = "parent_rubric_id")
    private long parentRubricId;
    @DatabaseField(columnName = "rubric_title")
    private String rubricTitle;
    @DatabaseField(columnName = "priority")
    private long priority;
    @DatabaseField(columnName = "pubdate")
    private long videoDate;
    @DatabaseField(columnName = "title")
    private String title;
    /**
     * The description lives in the preview column and backs the preview, text and description
     * getters alike.
     */
    @DatabaseField(columnName = "preview")
    private String description;
    @DatabaseField(columnName = "source")
    private String source;
    @DatabaseField(columnName = "sourceUrl")
    private String sourceUrl;
    @DatabaseField(columnName = "image_full")
    private String imageFull;
    @DatabaseField(columnName = "image_A")
    private String imageA;
    @DatabaseField(columnName = "image_C")
    private String imageC;
    @DatabaseField(columnName = "flash")
    private String flash;
    @DatabaseField(columnName = "hls")
    private String hls;
    /**
     * The external page link is kept apart from videoUrl, the stream address.
     */
    @DatabaseField(columnName = "ext_url")
    private String url;
    @DatabaseField(columnName = "videoUrl")
    private String videoUrl;
    /**
     * Neither constructor nor valueOf sets this, so a freshly built card reports isLoaded false
     * until setLoaded(true).
     */
    @DatabaseField(columnName = "is_loaded")
    private boolean loaded;
    @DatabaseField(columnName = "raw_content")
    private String rawContent;

    /**
     * The ORM creates rows through this constructor and then fills the fields from the columns.
     */
    public VideoBean() {
    }

    /** A news row (the main page's) opened as a video page: its card fields, not yet loaded in full. */
    public VideoBean(RelatedNews news) {
        // Only card fields are copied. Category, isDelim, rubricID, parentRubricId, priority,
        // sourceUrl, flash, hls, videoUrl and rawContent keep their defaults of 0 or null.
        videoId = news.getNewsId();
        title = news.getTitle();
        description = news.getTextPreview();
        videoDate = news.getPubDate();
        rubricTitle = news.getRubricName();
        source = news.getSource();
        imageFull = news.getImageFull();
        imageA = news.getImageA();
        imageC = news.getImageC();
        url = news.getUrl();
    }

    /**
     * Card for a video of a by-id answer; dates come in seconds and are kept in milliseconds.
     * A null item gives null.
     */
    public static VideoBean valueOf(VideoNews item) {
        if (item == null) {
            return null;
        }
        VideoBean video = new VideoBean();
        // A null id leaves videoId at 0, which avoids unboxing a null Long.
        if (item.getId() != null) video.setVideoId(item.getId());
        video.setTitle(item.getTitle());
        video.setDescription(item.getDescription());
        video.setSource(item.getSource());
        video.setSourceUrl(item.getSourceUrl());
        video.setImageFull(item.getImageFull());
        video.setImageA(item.getImageA());
        video.setImageC(item.getImageC());
        video.setFlash(item.getFlash());
        video.setHls(item.getHls());
        video.setUrl(item.getUrl());
        video.setVideoUrl(item.getVideoUrl());
        // The date is used when present and not negative, otherwise dateCreated is used. For
        // example, date -1 with dateCreated 60 picks 60.
        Long date = item.getDate() != null && item.getDate() >= 0 ? item.getDate() : item.getDateCreated();
        // The chosen seconds become milliseconds, so 60 gives 60000. When both values are null,
        // the date is 0.
        video.setVideoDate(date == null ? 0 : date * 1000L);
        // A null rubric id leaves rubricID at 0, while the rubric title is copied even when null.
        if (item.getRubricsId() != null) video.setRubricID(item.getRubricsId());
        video.setRubricTitle(item.getRubricsTitle());
        return video;
    }

    @Override
    public int getArticleType() {
        // Every VideoBean reports the video article type, whatever its category or delimiter flag.
        return ArticleType.VIDEO.getType();
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getIsDelim() {
        return isDelim;
    }

    public void setIsDelim(int isDelim) {
        this.isDelim = isDelim;
    }

    public long getRubricID() {
        return rubricID;
    }

    public void setRubricID(long rubricID) {
        this.rubricID = rubricID;
    }

    public long getParentRubricId() {
        return parentRubricId;
    }

    public void setParentRubricId(long parentRubricId) {
        this.parentRubricId = parentRubricId;
    }

    public String getRubricTitle() {
        return rubricTitle;
    }

    public void setRubricTitle(String rubricTitle) {
        this.rubricTitle = rubricTitle;
    }

    /**
     * The RelatedNews rubric name is the stored rubric title.
     */
    @Override
    public String getRubricName() {
        return rubricTitle;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * The news id and the video id are one field, so setVideoId also changes getNewsId.
     */
    @Override
    public long getNewsId() {
        return videoId;
    }

    public long getVideoDate() {
        return videoDate;
    }

    public void setVideoDate(long videoDate) {
        this.videoDate = videoDate;
    }

    /**
     * Returns the same milliseconds value as getVideoDate.
     */
    @Override
    public long getPubDate() {
        return videoDate;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The text preview is the description, not a shortened copy.
     */
    @Override
    public String getTextPreview() {
        return description;
    }

    /**
     * getText returns the description too; this class has no separate body text field.
     */
    public String getText() {
        return description;
    }

    @Override
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    @Override
    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    @Override
    public String getImageC() {
        return imageC;
    }

    public void setImageC(String imageC) {
        this.imageC = imageC;
    }

    public String getFlash() {
        return flash;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This is the stream address, while getUrl returns the ext_url link.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This is the only place the loaded flag turns true after construction.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getRawContent() {
        return rawContent;
    }

    public void setRawContent(String rawContent) {
        this.rawContent = rawContent;
    }
}
