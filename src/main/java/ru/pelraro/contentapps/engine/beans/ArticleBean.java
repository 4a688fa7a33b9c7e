/*
 * Models a text news article that is stored in the ORMLite table "article" and exposed through the
 * GenericNewsBean interface. Only five columns are persisted: the id, the raw server JSON in
 * content, the store time, the style and the loaded flag. Every other field lives only in memory.
 * The constructors and valueOf build short list items from other news models. upload re-parses
 * content with JSONParserBase and copies the parsed bean's fields in, so a row read from the table
 * has no body, images or related lists until upload runs. equals and hashCode rest on the id
 * alone.
 */
package ru.pelraro.contentapps.engine.beans;

import android.text.Html;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

@DatabaseTable(tableName = "article")
public class ArticleBean implements Serializable, Comparable<ArticleBean>, GenericNewsBean {
    private static final long serialVersionUID = 6855459105717137526L;
    /**
     * Raw article JSON kept as a string. The JSON constructors fill it with JSONObject.toString(),
     * and upload parses it back into the other fields.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = "content")
    public  String content;
    /**
     * Primary key of the table. It is also the news id that getNewsId returns, and it alone
     * decides equals and hashCode.
     */
    @DatabaseField(id = true, columnName = "_id")
    private long id;
    /**
     * Fields without a DatabaseField annotation, such as these, are not saved. A bean read back
     * from the database has them unset until upload fills them from content.
     */
    private ArticlePartner partner;
    private String imageA, imageC, imageFull, title, textPreview, text, extURL, source, sourceUrl;
    private long idRubric, pubDate, idGallery;
    private String rubricName;
    private boolean isComments;
    private int count_comments, priority;
    private List<RelatedNews> relatedNews;
    private VideoBean editorVideo;
    private List<GalleryPhotoBean> arrayPhotoNews;
    private int countPhotoInGallery;
    /**
     * Epoch milliseconds at which the bean was built from JSON or from nothing. The list-item
     * constructors leave it at 0, and the copy constructor carries it over.
     */
    @DatabaseField(columnName = "date")
    private long storeDate;
    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private  String style;
    @DatabaseField(columnName = "is_loaded", dataType = DataType.BOOLEAN)
    private boolean loaded;
    private String imgOriginInfographic, imgAInfographic, imgBInfographic;
    /**
     * Starts at -1, and upload overwrites it with the parsed value.
     */
    private long idInfographics = -1L;
    private List<RelatedNews> hotNews;
    private Error error = Error.ofType(Error.Type.SUCCESS);

    /**
     * Starts as an empty list rather than null. setRelatedVideos clears the current list before
     * swapping in a new one.
     */
    private List<RelatedNews> relatedVideos = new ArrayList<RelatedNews>();
    private RelatedStory mEmergencyStory;
    private ArrayList<RelatedStory> stories;

    /**
     * Builds a stored-row bean: content keeps the JSON text, storeDate is the current time and
     * idGallery starts at -1. Nothing is parsed here; upload does that later.
     */
    public ArticleBean(long id, JSONObject content) {
        super();
        this.id = id;
        this.content = content.toString();
        storeDate = System.currentTimeMillis();
        setIdGallery(-1);
    }

    /**
     * Same as the two-argument constructor but leaves id at 0. The id then comes from setId, or
     * from the parsed article when upload copies it.
     */
    public ArticleBean(JSONObject content) {
        super();
        this.content = content.toString();
        storeDate = System.currentTimeMillis();
        setIdGallery(-1);
    }

    public ArticleBean() {
        setIdGallery(-1);
        storeDate = System.currentTimeMillis();
    }

    /**
     * Makes a short list item from a RelatedNews with only image, title, preview, date and id.
     * content stays null and storeDate stays 0.
     */
    public ArticleBean(RelatedNews relatedNews) {
        setImageFull(relatedNews.getImageFull());
        setTitle(relatedNews.getTitle());
        setTextPreview(relatedNews.getTextPreview());
        setPubDate(relatedNews.getPubDate());
        setId(relatedNews.getNewsId());
        setIdGallery(-1);
    }

    /**
     * Copies exactly the five persisted columns, so the copy can be written back to the table.
     * Every in-memory field keeps its default, and idGallery is 0 here because setIdGallery(-1) is
     * not called.
     */
    public ArticleBean(ArticleBean articleBean) {
        this.id = articleBean.getNewsId();
        this.content = articleBean.getContent();
        this.storeDate = articleBean.getStoreDate();
        this.style = articleBean.getStyle();
        this.loaded = articleBean.isLoaded();
    }

    /**
     * Photo articles get no full image. A null date becomes -1; the null check shows that getDate
     * returns a boxed value.
     */
    public ArticleBean(ArticleFace articleFace) {
        setImageFull(articleFace.getType().equals(ArticleType.PHOTO) ? null : articleFace.getImage());
        setTitle(articleFace.getTitle());
        setTextPreview(articleFace.getPreview());
        setPubDate(articleFace.getDate() == null ? -1 : articleFace.getDate());
        setId(articleFace.getId());
        setIdGallery(-1);
    }

    /**
     * Same short-item mapping as the RelatedNews constructor, but the preview is read from
     * getPreviewText.
     */
    public ArticleBean(RubricPageNews news) {
        setImageFull(news.getImageFull());
        setTitle(news.getTitle());
        setTextPreview(news.getPreviewText());
        setPubDate(news.getPubDate());
        setId(news.getNewsId());
        setIdGallery(-1);
    }

    public int getCountPhotoInGallery() {
        return countPhotoInGallery;
    }

    /**
     * Private; within this class only upload reads it, when copying the parsed bean's fields.
     */
    private String getImgBInfographic() {
        return imgBInfographic;
    }

    /**
     * Converts a rubric page item from the newer models into a short, unloaded article and returns
     * it as a RelatedNews. A null item gives null.
     */
    public static RelatedNews valueOf(ru.pelraro.mailnews.arch.models.RubricPageNews newsItem) {
        if (newsItem == null) {
            return null;
        }
        ArticleBean article = new ArticleBean();

        article.setRubricName(newsItem.getRubricsTitle());
        article.setIdRubric(newsItem.getRubricsId());
        // The item date is in seconds and becomes milliseconds, with the multiplication done in
        // long: 1500000000 becomes 1500000000000.
        article.setPubDate(newsItem.getDate() * 1000L);
        article.setId(newsItem.getId());
        // Html.fromHtml turns markup and entities in the title into plain text, so "A &amp; B"
        // becomes "A & B".
        article.setTitle(Html.fromHtml(newsItem.getTitle()).toString());
        article.setImageA(newsItem.getImageA());
        article.setImageC(newsItem.getImageC());
        article.setImageFull(newsItem.getImageFull());
        article.setTextPreview(newsItem.getTextPreview());
        article.setLoaded(false);
        if (article.getPubDate() == 0) {
            article.setPubDate(article.getPubDate());
        }
        return article;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        else if (this == o) return true;

        if (!(o instanceof ArticleBean)) {
            return false;
        }

        ArticleBean other = (ArticleBean) o;
        // Two beans with the same id are equal whatever their other fields hold, so two list items
        // whose id was never set (0) also count as equal.
        return other.getId() == this.getId()
                || super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves, so equal ids always hash alike,
        // as equals needs. For example, id 0x100000001 gives low bits 1 ^ 1 = 0.
        return (int) (getId() ^ (getId() >>> 32));
    }

    @Override
    public List<GalleryPhotoBean> getArrayPhotoNews() {
        return arrayPhotoNews;
    }

    @Override
    public int getArticleType() {
        // Always TEXT; ArticleVideoBean reports VIDEO instead.
        return ArticleType.TEXT.getType();
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getCountComments() {
        return count_comments;
    }

    @Override
    public VideoBean getEditorVideo() {
        return editorVideo;
    }

    @Override
    public RelatedStory getEmergencyStory() {
        return mEmergencyStory;
    }
    @Override
    public Error getError() {
        return error;
    }

    @Override
    public String getExtURL() {
        return extURL;
    }

    @Override
    public FavBloc.Type getFavBlocType() {
        return FavBloc.Type.NEWS;
    }

    @Override
    public List<RelatedNews> getHotNews() {
        return hotNews;
    }

    public long getId() {
        return id;
    }

    @Override
    public long getIdGallery() {
        return idGallery;
    }

    @Override
    public long getIdInfographics() {
        return idInfographics;
    }

    @Override
    public long getIdRubric() {
        return idRubric;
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
    public String getImgAInfographic() {
        return imgAInfographic;
    }

    @Override
    public String getImgOriginInfographic() {
        return imgOriginInfographic;
    }

    @Override
    public long getNewsId() {
        return id;
    }

    @Override
    public ArticlePartner getPartner() {
        return partner;
    }

    public int getPriority() {
        return priority;
    }

    /** The publication date under its older name. */
    public long getDate() {
        return pubDate;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    @Override
    public List<RelatedNews> getRelatedNews() {
        return relatedNews;
    }

    @Override
    public List<RelatedNews> getRelatedVideos() {
        return relatedVideos;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }

    long getStoreDate() {
        return storeDate;
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getTextPreview() {
        return textPreview;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        // The URL is the external URL here; ArticleVideoBean maps the two the other way round.
        return getExtURL();
    }

    @Override
    public boolean isComments() {
        return isComments;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    public void setArrayPhotoNews(List<GalleryPhotoBean> arrayPhotoNews) {
        this.arrayPhotoNews = arrayPhotoNews;
    }

    public void setComments(boolean isComments) {
        this.isComments = isComments;
    }

    @Override
    public void setCountComments(int count_comments) {
        this.count_comments = count_comments;
    }

    public void setCountPhotoInGallery(int countPhotoInGallery) {
        this.countPhotoInGallery = countPhotoInGallery;
    }

    public void setEditorVideo(VideoBean editorVideo) {
        this.editorVideo = editorVideo;
    }

    public void setEmergencyStory(RelatedStory emergencyStory) {
        this.mEmergencyStory = emergencyStory;
    }

    @Override
    public void setError(Error error) {
        this.error = error;
    }

    public void setExtURL(String extURL) {
        this.extURL = extURL;
    }

    public void setHotNews(List<RelatedNews> hotNews) {
        this.hotNews = hotNews;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdGallery(long idGallery) {
        this.idGallery = idGallery;
    }

    public void setIdInfographics(long id) {
        this.idInfographics = id;
    }

    public void setIdRubric(long idRubric) {
        this.idRubric = idRubric;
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

    public String getImage() {
        return getImageFull();
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setImgAInfographic(String imgAInfographic) {
        this.imgAInfographic = imgAInfographic;
    }

    public void setImgBInfographic(String imgBInfographic) {
        this.imgBInfographic = imgBInfographic;
    }

    public void setImgOriginInfographic(String imgOriginInfographic) {
        this.imgOriginInfographic = imgOriginInfographic;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPartner(ArticlePartner partner) {
        this.partner = partner;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setRelatedNews(List<RelatedNews> relatedNews) {
        this.relatedNews = relatedNews;
    }

    /**
     * Clears the list being replaced before swapping in the new one, so any other holder of the
     * old list sees it emptied. Passing the list already held empties it and then keeps that empty
     * list.
     */
    public void setRelatedVideos(List<RelatedNews> relatedVideos) {
        if (this.relatedVideos != null) {
            this.relatedVideos.clear();
        }
        this.relatedVideos = relatedVideos;
    }

    public void setRubricName(String rubricTitle) {
        this.rubricName = rubricTitle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStories(ArrayList<RelatedStory> stories) {
        this.stories = stories;
    }

    /** The older parser's stories: id and title only, each a story with no articles loaded yet. */
    public void setStories(List<JSONParserBase.PairLongString> storyInfos) {
        // An enhanced for loop over null throws NullPointerException, so storyInfos must not be
        // null. Each entry gets its own new, empty article list.
        ArrayList<RelatedStory> list = new ArrayList<RelatedStory>();
        for (JSONParserBase.PairLongString info : storyInfos) {
            list.add(new RelatedStory(info, new ArrayList<RelatedNews>()));
        }
        this.stories = list;
    }

    /** The older parser's and database's related news, read as full beans. */
    public void setRelatedNews(java.util.Collection<? extends ArticleBean> beans) {
        // Copies into a new list. This compiles because an ArticleBean is a RelatedNews, as
        // valueOf also shows by returning one.
        this.relatedNews = new ArrayList<RelatedNews>(beans);
    }

    /** The article's tags (id, name), as the older parser reads them. */
    private ArrayList<JSONParserBase.PairLongString> tags = new ArrayList<JSONParserBase.PairLongString>();
    /** Ids of the news of the same theme, in the server's order (the database looks them up by id). */
    private List<Long> newsInTheme = new ArrayList<Long>();

    public ArrayList<JSONParserBase.PairLongString> getTags() {
        return tags;
    }

    public void setTags(ArrayList<JSONParserBase.PairLongString> tags) {
        this.tags = tags;
    }

    public List<Long> getNewsInTheme() {
        return newsInTheme;
    }

    public void setNewsInTheme(List<Long> newsInTheme) {
        this.newsInTheme = newsInTheme;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextPreview(String textPreview) {
        this.textPreview = textPreview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Builds a multi-line debug dump of id, title, preview, text and image. Any null field
        // prints as "null".
        sb.append("{\nclass:");
        sb.append(ArticleBean.class.getCanonicalName());
        sb.append("news_id:");
        sb.append(getNewsId());
        sb.append("\ntitle:");
        sb.append(getTitle());
        sb.append("\npreview:");
        sb.append(getTextPreview());
        sb.append("\ntext:");
        sb.append(getText());
        sb.append("\nimage:");
        sb.append(getImageFull());
        sb.append("\n}");
        return sb.toString();
    }

    @Override
    public void upload() {
        // Parses the stored JSON again and copies the parsed bean's fields into this one. Tags,
        // theme news ids, content and storeDate are not copied.
        try {
            final JSONObject newsJson = new JSONObject(this.content);
            final ArticleBean loaded = JSONParserBase.getInstance().parseArticle(newsJson);
            setArrayPhotoNews(loaded.getArrayPhotoNews());
            setComments(loaded.isComments());
            setCountComments(loaded.getCountComments());
            setCountPhotoInGallery(loaded.getCountPhotoInGallery());
            setEditorVideo(loaded.getEditorVideo());
            setEmergencyStory(loaded.getEmergencyStory());
            setExtURL(loaded.getExtURL());
            setHotNews(loaded.getHotNews());
            // The id is overwritten too, so a bean built with the one-argument JSON constructor
            // takes its id from the parsed JSON.
            setId(loaded.getId());
            setIdGallery(loaded.getIdGallery());
            setIdInfographics(loaded.getIdInfographics());
            setIdRubric(loaded.getIdRubric());
            setImageA(loaded.getImageA());
            setImageC(loaded.getImageC());
            setImageFull(loaded.getImageFull());
            setImgAInfographic(loaded.getImgAInfographic());
            setImgBInfographic(loaded.getImgBInfographic());
            setImgOriginInfographic(loaded.getImgOriginInfographic());
            // Set to true whatever the parsed bean's own flag says.
            setLoaded(true);
            setPartner(loaded.getPartner());
            setPriority(loaded.getPriority());
            setPubDate(loaded.getPubDate());
            // loaded.getRelatedNews is a List of RelatedNews, so this calls the plain list setter,
            // not the Collection overload that copies beans.
            setRelatedNews(loaded.getRelatedNews());
            setRubricName(loaded.getRubricName());
            setSource(loaded.getSource());
            setSourceUrl(loaded.getSourceUrl());
            // getStories returns an ArrayList of RelatedStory, so this picks the ArrayList
            // overload and keeps the parsed stories unchanged.
            setStories(loaded.getStories());
            setStyle(loaded.getStyle());
            setText(loaded.getText());
            setTextPreview(loaded.getTextPreview());
            setTitle(loaded.getTitle());
            // setRelatedVideos clears this bean's previous list before taking the parsed one.
            setRelatedVideos(loaded.getRelatedVideos());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int compareTo(@NonNull ArticleBean another) {
        // Orders by pubDate with earlier dates first. A later date gives 1, an earlier one -1,
        // and an equal one 0.
        return Long.compare(this.getPubDate(), another.getPubDate());
    }

    @Override
    public ArrayList<RelatedStory> getStories() {
        return stories;
    }

    /**
     * This getter and the three after it have no source in a text article and always return null.
     */
    @Override
    public String getImageSimHash() {
        return null;
    }

    @Override
    public String getSourceId() {
        return null;
    }

    @Override
    public String getUserHash() {
        return null;
    }

    @Override
    public CharSequence getVideoUrl() {
        return null;
    }

    @Override
    public boolean isFull() {
        return true;
    }

    /**
     * Holds a story's id-and-title pair together with its article list. Stories built by the
     * PairLongString setStories start with an empty list.
     */
    public static class RelatedStory {

        public JSONParserBase.PairLongString storyInfo;
        public ArrayList<RelatedNews> storyArticles;

        public RelatedStory(JSONParserBase.PairLongString storyInfo, ArrayList<RelatedNews> storyArticles) {
            this.storyInfo = storyInfo;
            this.storyArticles = storyArticles;
        }
    }
}
