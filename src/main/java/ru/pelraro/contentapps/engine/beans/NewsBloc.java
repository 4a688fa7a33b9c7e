/*
 * Holds one news item as an ORMLite row of the newsbloc table and serves it through RelatedNews.
 * Its primary key is supplied by code rather than generated. Each constructor except the
 * title-only one sets id and newsId to the same value taken from its source object. Equality and
 * hashing use newsId alone, so an item matches any RelatedNews with the same newsId. getHotNews
 * and getTagNews copy the stored fields into HotNews and NewsTag objects, while MyFeedNewsBloc and
 * NewsTag reuse these columns in their own tables.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Comparator;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

@DatabaseTable(tableName = "newsbloc")
public class NewsBloc implements Serializable, RelatedNews {
    private static final long serialVersionUID = 5055368056881424729L;
     /**
      * Sorts newest first. For pubDates 200 and 100 it returns a negative value, so 200 comes first.
      * Equal dates return 0.
      */
     static final Comparator<NewsBloc> STORYNEWS_COMPARATOR = (o1, o2) -> {
        return Long.compare(o2.getPubDate(), o1.getPubDate());
    };
    /**
     * Indexed grouping columns, copied unchanged by getHotNews and getTagNews.
     */
    @DatabaseField(columnName = "gr", index = true)
    private long group;
    @DatabaseField(columnName = "grsub", index = true)
    private long groupsub;
    /**
     * Plain id = true, not generatedId: the value set here is the primary key, so it has to be set
     * before saving and must differ between rows; the title-only constructor leaves it 0.
     */
    @DatabaseField(columnName = "_id", id = true)
    private long id;
    @DatabaseField(columnName = "image_A")
    private String imageA;
    @DatabaseField(columnName = "image_C")
    private String imageC;
    @DatabaseField(columnName = "image_full")
    private String imageFull;
    /**
     * Int flag written by setMain; NewsBloc(MainPageNews) sets it to 1 and the other constructors
     * leave 0.
     */
    @DatabaseField(columnName = "ismain")
    private int isMain;
    /**
     * Persisted and returned by isLoaded, whereas MainPageNews and RubricPageNews report false.
     */
    @DatabaseField(columnName = "loaded")
    private boolean loaded;
    @DatabaseField(columnName = "newsid")
    private long newsId;
    @DatabaseField(columnName = "preview")
    private String previewText;
    @DatabaseField(columnName = "pubdate", index = true)
    private long pubDate;
    @DatabaseField(columnName = "rubricid", index = true)
    private long rubricId;
    @DatabaseField(columnName = "rubricname")
    private String rubricName;
    @DatabaseField(columnName = "section")
    private int section;
    @DatabaseField(columnName = "source")
    private String source;
    @DatabaseField(columnName = "sourceurl")
    private String sourceUrl;
    @DatabaseField(columnName = "storedate", index = true)
    private long storeDate;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "ext_url")
    private String url;

    public NewsBloc() {
    }

    /**
     * Accepts any RelatedNews, not only NewsBloc, and compares newsId only, so a NewsBloc and a
     * MainPageNews that both have newsId 42 are equal here. A null argument fails the instanceof
     * test and gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof RelatedNews))
            return false;
        RelatedNews other = (RelatedNews) object;
        return (this.getNewsId() == other.getNewsId());
    }

    /**
     * Folds the 64-bit newsId into an int the way Long.hashCode does, matching equals: for newsId
     * 0x100000005, the high word 1 XOR the low word 5 gives 4.
     */
    @Override
    public int hashCode() {
        long value = getNewsId();
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Section 5 (GALLERY) gives PHOTO, 10 (VIDEO) gives VIDEO, and anything else gives TEXT; the
     * codes are read from MainPageNews.
     */
    @Override
    public int getArticleType() {
        if (section == MainPageNews.GALLERY)
            return ArticleType.PHOTO.getType();
        if (section == MainPageNews.VIDEO)
            return ArticleType.VIDEO.getType();
        return ArticleType.TEXT.getType();
    }

    /**
     * Copies every stored field except loaded into a new HotNews, and sets its section to HOT (3)
     * in place of this item's section.
     */
    public HotNews getHotNews(){
        HotNews res = new HotNews();

        res.setGroup(group);
        res.setGroupsub(groupsub);
        res.setId(id);
        res.setNewsId(newsId);
        res.setImageA(imageA);
        res.setImageC(imageC);
        res.setImageFull(imageFull);
        res.setMain(isMain);
        res.setPreviewText(previewText);
        res.setPubDate(pubDate);
        res.setRubricId(rubricId);
        res.setRubricName(rubricName);
        res.setSource(source);
        res.setSourceUrl(sourceUrl);
        res.setSection(MainPageNews.HOT);
        res.setStoreDate(storeDate);
        res.setTitle(title);
        res.setUrl(url);

        return res;
    }

    public long getId() {
        return id;
    }

    public long getGroup() {
        return group;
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

    /**
     * Package-private, so RubricPageNews can read the preview; outside the package, getTextPreview
     * returns the same field.
     */
    String getPreviewText() {
        return previewText;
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

    /**
     * Same copy as getHotNews but into a NewsTag, leaving its section, idNews and idTag at 0 and
     * loaded false.
     */
    public NewsTag getTagNews() {
        NewsTag res = new NewsTag();

        res.setGroup(group);
        res.setGroupsub(groupsub);
        res.setId(id);
        res.setNewsId(newsId);
        res.setImageA(imageA);
        res.setImageC(imageC);
        res.setImageFull(imageFull);
        res.setMain(isMain);
        res.setPreviewText(previewText);
        res.setPubDate(pubDate);
        res.setRubricId(rubricId);
        res.setRubricName(rubricName);
        res.setSource(source);
        res.setSourceUrl(sourceUrl);
        res.setStoreDate(storeDate);
        res.setTitle(title);
        res.setUrl(url);
        return res;
    }

    @Override
    public String getTextPreview() {
        return previewText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    public void setGroup(long group) {
        this.group = group;
    }

    public void setGroupsub(long groupsub) {
        this.groupsub = groupsub;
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

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setMain(int main) {
        isMain = main;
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

    public void setRubricId(long rubricId) {
        this.rubricId = rubricId;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setSection(int section) {
        this.section = section;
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
     * Takes a main page item: its newsId fills both id and newsId, and the item is marked main
     * with 1. Section, imageFull and the group fields are not copied and stay at their defaults.
     */
    public NewsBloc(MainPageNews news) {
        setId(news.getNewsId());
        setNewsId(news.getNewsId());
        setRubricId(news.getRubricId());
        setRubricName(news.getRubricName());
        setTitle(news.getTitle());
        setPreviewText(news.getPreviewText());
        setPubDate(news.getPubDate());
        setStoreDate(news.getStoreDate());
        setMain(1);
        setImageA(news.getImageA());
        setImageC(news.getImageC());
        setUrl(news.getUrl());
        setSource(news.getSource());
        setSourceUrl(news.getSourceUrl());
    }

    /**
     * Takes an article: the rubric id comes from getIdRubric and url from getExtURL; isMain stays
     * 0.
     */
    public NewsBloc(ArticleBean article) {
        setId(article.getNewsId());
        setNewsId(article.getNewsId());
        setRubricId(article.getIdRubric());
        setRubricName(article.getRubricName());
        setTitle(article.getTitle());
        setPreviewText(article.getTextPreview());
        setPubDate(article.getPubDate());
        setStoreDate(article.getStoreDate());
        setImageA(article.getImageA());
        setImageC(article.getImageC());
        setUrl(article.getExtURL());
        setSource(article.getSource());
        setSourceUrl(article.getSourceUrl());
    }

    /**
     * Copies newsId into id and newsId, plus title, both dates, imageC and url; imageA, source,
     * rubric and preview fields stay null or 0.
     */
    public NewsBloc(RelatedNews news) {
        setId(news.getNewsId());
        setNewsId(news.getNewsId());
        setTitle(news.getTitle());
        setPubDate(news.getPubDate());
        setStoreDate(news.getPubDate());
        setImageC(news.getImageC());
        setUrl(news.getUrl());
    }

    /**
     * Builds a stub from a parser pair whose id fills both id and newsId; every other field keeps
     * its default.
     */
    public NewsBloc(JSONParserBase.PairLongString place) {
        setTitle(place.getTitle());
        setId(place.getId());
        setNewsId(place.getId());
    }

    /**
     * Title-only stub: id and newsId stay 0, so by equals it matches any other RelatedNews whose
     * newsId is 0.
     */
    public NewsBloc(String title) {
        setTitle(title);
    }
}
