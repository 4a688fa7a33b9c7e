/*
 * Stores one story, keyed by an id the caller supplies rather than one ORMLite generates: a
 * headline with its own fields, plus its related news kept in the news column as JSON text.
 * getStoryNews parses that text on first request, stamps each news with the story's rubric and
 * caches the list in memory. getRelatedNews turns that list into story-block rows, while
 * getHeaderObject makes the story itself the header row. Setters fill the fields from a parser or
 * from a MainPageNews, and setPubDate keeps the formatted full date in step with the timestamp.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.contentapps.engine.utils.DateFormatter;

@DatabaseTable(tableName = "storybloc")
public class StoryBloc implements Serializable {

    private static final long serialVersionUID = 4791121849068651859L;

    /**
     * Идентификатор сюжета
     */
    @DatabaseField(id = true, columnName = "_id")
    private long id;

    /**
     * Заголовок сюжета
     */
    @DatabaseField(columnName = "title")
    private String title;

    /**
     * Описание сюжета
     */
    @DatabaseField(columnName = "description")
    private String description;

    @DatabaseField(columnName = "image_A")
    private String imageA;

    @DatabaseField(columnName = "image_C")
    private String imageC;

    @DatabaseField(columnName = "image_full")
    private String imageFull;

    /**
     * Indexed, as are rubricid and gr below, so queries that filter or order on these columns can
     * use the index.
     */
    @DatabaseField(columnName = "pubdate", index=true)
    private long pubDate;

    @DatabaseField(columnName = "datefull")
    private String dateFull;

    @DatabaseField(columnName = "source")
    private String source;

    @DatabaseField(columnName = "sourceUrl")
    private String sourceUrl;

    @DatabaseField(columnName = "url")
    private String url;

    @DatabaseField(columnName = "storedate")
    private long storeDate;

    @DatabaseField(columnName = "is_emergency")
    private boolean emergency;

    @DatabaseField(columnName = "rubricid",  index=true)
    private long rubricId;

    @DatabaseField(columnName = "rubric_title")
    private String rubricTitle;

    /**
     * Not a column: the parsed form of storyNewsText, filled by getStoryNews and reused on later
     * calls.
     */
    private ArrayList<NewsBloc> storyNews = null;

    @DatabaseField(columnName = "news")
    private String storyNewsText;

    @DatabaseField(columnName = "gr", index = true)
    private long group;

    /**
     * Not a database column: the story's news as story-block rows, built once from getStoryNews.
     */
    private ArrayList<StoryBlocksRowNews> relatedNews = null;

    public void setGroup(long group) {
        this.group = group;
    }

    /**
     * The story itself as the header row of its story block.
     */
    public StoryBlocksRowNews getHeaderObject() {
        return StoryBlocksRowNews.valueOf(this, true);
    }

    /**
     * Builds the rows only after getStoryNews has produced a list. While parsing fails it returns
     * null and tries again on the next call. Once built, the same rows are returned even if the
     * story news change later.
     */
    public ArrayList<StoryBlocksRowNews> getRelatedNews() {
        ArrayList<NewsBloc> storyNews = getStoryNews();
        if (relatedNews == null && storyNews != null) {
            relatedNews = new ArrayList<>();
            for (NewsBloc news : storyNews) {
                relatedNews.add(StoryBlocksRowNews.valueOf(this, news));
            }
        }
        return relatedNews;
    }



    /**
     * Copies a main-page item into a story: its news id becomes the story id and its preview text
     * the description. The url, group and emergency flag keep their defaults, and the news JSON
     * text is left null.
     */
    public StoryBloc(MainPageNews newsItem) {
        setDescription(newsItem.getPreviewText());
        setId(newsItem.getNewsId());
        setImageA(newsItem.getImageA());
        setImageC(newsItem.getImageC());
        setImageFull(newsItem.getImageFull());
        setPubDate(newsItem.getPubDate());
        setRubricId(newsItem.getRubricId());
        setRubricTitle(newsItem.getRubricName());
        setSource(newsItem.getSource());
        setSourceUrl(newsItem.getSourceUrl());
        setStoreDate(newsItem.getStoreDate());
        setTitle(newsItem.getTitle());
        setStoryNews(null);
    }

    public StoryBloc() {
    }

    public String getDateFull() {
        return dateFull;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new photo bean on every call, using the story id as the photo id and the rubric id
     * as the gallery id.
     */
    public GalleryPhotoBean getGaleryPhoto() {
        GalleryPhotoBean bean = new GalleryPhotoBean();
        bean.setId(this.getId());
        bean.setPreviewA(this.getImageC());
        bean.setImageFull(this.getImageA());

        bean.setGalleryId(this.getRubricId());
        bean.setTitle(this.getTitle());
        bean.setDescription(this.getDescription());
        bean.setPubDate(this.getPubDate());
        bean.setSource(this.getSource());
        bean.setSourceUrl(this.getSourceUrl());
        return bean;
    }

    public long getId() {
        return id;
    }

    public String getImageA() {
        return imageA;
    }

    public String getImageC() {
        return imageC;
    }

    public String getImageFull() {
        return imageFull;
    }

    public long getPubDate() {
        return pubDate;
    }

    public long getRubricId() {
        return rubricId;
    }

    public String getRubricTitle() {
        return rubricTitle;
    }

    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public long getStoreDate() {
        return storeDate;
    }

    public ArrayList<NewsBloc> getStoryNews() {
        // Parses only while the cache is empty. A parse failure is printed and returns null
        // without filling the cache, so the next call parses again.
        if (storyNews == null){
            // parsed lazily from the stored JSON text
            try {
                JSONParserBase parser = JSONParserBase.getInstance();
                storyNews = parser.parseNewsBlocs(new JSONArray(storyNewsText));
                for (int i = 0; i < storyNews.size(); i++) {
                    // Each parsed news takes the story's rubric id and title, replacing whatever
                    // the parser set.
                    storyNews.get(i).setRubricId(rubricId);
                    storyNews.get(i).setRubricName(rubricTitle);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        // Sorts the cached list in place on every call, so a list returned earlier is the same
        // object and gets re-sorted as well.
        Collections.sort(storyNews, NewsBloc.STORYNEWS_COMPARATOR);

        return storyNews;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEmergency() {
        return emergency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmergency(boolean is_emergency) {
        this.emergency = is_emergency;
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

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
        // Keeps dateFull formatted from the timestamp. Both are stored columns, so rows loaded
        // from the table carry the text as it was written.
        this.dateFull = DateFormatter.formatFullDate(pubDate);
    }

    public void setRubricId(long rubricId) {
        this.rubricId = rubricId;
    }

    public void setRubricTitle(String rubricTitle) {
        this.rubricTitle = rubricTitle;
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
     * Sets only the JSON text and does not clear an already parsed list, so once getStoryNews has
     * run on an instance, new text is not reparsed.
     */
    public void setStoryNews(String storyNewsText) {
        this.storyNewsText = storyNewsText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The story's date as a news card shows it (only the time for today). */
    public String getDateShort() {
        return DateFormatter.formatShortDate(pubDate);
    }

    /** The story's picture: the full image, as setImage stores it. */
    public String getImage() {
        return imageFull;
    }
}
