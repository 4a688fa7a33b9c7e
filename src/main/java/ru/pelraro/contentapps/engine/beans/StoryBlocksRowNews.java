/*
 * ORMLite-mapped, Serializable row of the story_blocks_rows_news table. One table holds both a
 * story's own row and a row for each of its news items. The three valueOf factories build these
 * rows from a StoryBloc and, for news rows, a NewsBloc. The rows differ by their id scheme and
 * newsId: story rows get a positive offset id and newsId -1, and news rows get a negative packed
 * id and the real news id.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "story_blocks_rows_news")
public class StoryBlocksRowNews implements Serializable {
    /**
     * Used as the "true" value for both the header and is_emergency flags; 0 means false.
     */
    public static final int HEADER_IS = 1;
    public static final int RATIO = 17;
    @DatabaseField(columnName = "image_A")
    private String imageA;
    @DatabaseField(columnName = "image_b")
    private String imageB;
    @DatabaseField(columnName = "image_C")
    private String imageC;
    @DatabaseField(columnName = "image_full")
    private String imageFull;
    @DatabaseField(columnName = "_id", id = true)
    private long id;
    @DatabaseField(columnName = "newsid")
    private long newsId;
    @DatabaseField(columnName = "title")
    private String title;
    /**
     * The storeDate field lives in the pubdate column, and every factory fills it from a pub date.
     */
    @DatabaseField(columnName = "pubdate")
    private long storeDate;
    @DatabaseField(columnName = "preview")
    private String preview;
    @DatabaseField(columnName = "story_id")
    private long storyId;
    @DatabaseField(columnName = "header")
    private int header;
    @DatabaseField(columnName = "priority")
    private long priority;
    @DatabaseField(columnName = "is_emergency")
    private int emergency;
    @DatabaseField(columnName = "rubric_name")
    private String rubricName;

    public String getRubricName() {
        return rubricName;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setEmergency(int emergency) {
        this.emergency = emergency;
    }

    public int getEmergency() {
        return emergency;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public long getStoryId() {
        return storyId;
    }

    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public String getImageC() {
        return imageC;
    }

    public void setImageC(String imageC) {
        this.imageC = imageC;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getStoreDate() {
        return storeDate;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds the story row through valueOf(storyBloc), then sets the header flag from isHeader and
     * the emergency flag from the story; a null story yields null.
     */
    public static StoryBlocksRowNews valueOf(StoryBloc storyBloc, boolean isHeader) {
        StoryBlocksRowNews storyBlocksRowNews = null;
        if (storyBloc == null) {
            storyBlocksRowNews = null;
        } else {
            storyBlocksRowNews = valueOf(storyBloc);
            // Overrides the 0 header that valueOf(storyBloc) set.
            storyBlocksRowNews.setHeader(isHeader ? HEADER_IS : 0);
            storyBlocksRowNews.setEmergency(storyBloc.isEmergency() ? HEADER_IS : 0);
        }
        return storyBlocksRowNews;
    }

    /**
     * Story row: the id is the story id plus 527, so story id 10 becomes row id 537. newsId is -1,
     * and header and emergency stay 0 unless the two-argument overload sets them. Returns null for
     * a null story.
     */
    public static StoryBlocksRowNews valueOf(StoryBloc storyBloc) {
        StoryBlocksRowNews storyBlocksRowNews = null;
        if (storyBloc == null) {
            storyBlocksRowNews = null;
        } else {
            storyBlocksRowNews = new StoryBlocksRowNews();
            storyBlocksRowNews.setHeader(0);
            storyBlocksRowNews.setId(527L + storyBloc.getId());
            // Priority and storeDate both take the story's pub date.
            storyBlocksRowNews.setPriority(storyBloc.getPubDate());
            storyBlocksRowNews.setImageA(storyBloc.getImageA());
            // a story row itself refers to no news item
            storyBlocksRowNews.setNewsId(-1L);
            // Image B is filled with the full image, as there is no separate B image on the story
            // here.
            storyBlocksRowNews.setImageB(storyBloc.getImageFull());
            storyBlocksRowNews.setImageC(storyBloc.getImageC());
            storyBlocksRowNews.setImageFull(storyBloc.getImageFull());
            storyBlocksRowNews.setPreview(storyBloc.getDescription());
            storyBlocksRowNews.setStoreDate(storyBloc.getPubDate());
            storyBlocksRowNews.setStoryId(storyBloc.getId());
            storyBlocksRowNews.setTitle(storyBloc.getTitle());
        }
        return storyBlocksRowNews;
    }

    /**
     * News row for one news item of a story. Only newsBloc is null-checked; storyBloc is read
     * unconditionally, so it must not be null when newsBloc is given.
     */
    public static StoryBlocksRowNews valueOf(StoryBloc storyBloc, NewsBloc newsBloc) {
        StoryBlocksRowNews storyBlocksRowNews = null;
        if (newsBloc == null) {
            storyBlocksRowNews = null;
        } else {
            // Worked example for the id below: story id 3 and news id 5 give -1 - ((3 << 32) | 5)
            // = -1 - 12884901893 = -12884901894.
            storyBlocksRowNews = new StoryBlocksRowNews();
            // The id packs the story id into the high 32 bits and the news id into the low 32 bits,
            // then negates it, so it matches neither another news row nor a story row's id.
            storyBlocksRowNews.setId(-1L - ((storyBloc.getId() << 32) | (newsBloc.getNewsId() & 0xFFFFFFFFL)));
            storyBlocksRowNews.setHeader(0);
            storyBlocksRowNews.setImageA(newsBloc.getImageA());
            // A real news id here, unlike the -1 of a story row.
            storyBlocksRowNews.setNewsId(newsBloc.getNewsId());
            storyBlocksRowNews.setImageB(newsBloc.getImageFull());
            storyBlocksRowNews.setImageC(newsBloc.getImageC());
            storyBlocksRowNews.setImageFull(newsBloc.getImageFull());
            storyBlocksRowNews.setPreview(newsBloc.getTextPreview());
            // storeDate is the news item's own pub date.
            storyBlocksRowNews.setStoreDate(newsBloc.getPubDate());
            storyBlocksRowNews.setStoryId(storyBloc.getId());
            storyBlocksRowNews.setTitle(newsBloc.getTitle());
            // Priority is the story's pub date, matching the story row's own priority, not the
            // news date.
            storyBlocksRowNews.setPriority(storyBloc.getPubDate());
            // Only news rows get a rubric name; story rows built by valueOf(storyBloc) leave it
            // null.
            storyBlocksRowNews.setRubricName(storyBloc.getRubricTitle());
        }
        return storyBlocksRowNews;
    }
}
