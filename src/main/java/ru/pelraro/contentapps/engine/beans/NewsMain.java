/*
 * ORMLite-mapped, Serializable row of the newsmain table. It holds a news item's title, preview,
 * three image urls, source, rubric, parent and priority, plus its pub and store dates. It can be
 * filled field by field or copied in one step from a MainPageNews. Setting the pub date also
 * derives the two formatted date strings, so the stored dates and their text forms stay in step.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.contentapps.engine.utils.DateFormatter;

@DatabaseTable(tableName = "newsmain")
public class NewsMain implements Serializable {
	private static final long serialVersionUID = 4197148526149662236L;
	@DatabaseField(columnName = "image_A")
	private String imageA;
	@DatabaseField(columnName = "image_C")
	private String imageC;
	@DatabaseField(columnName = "image_full")
	private String imageFull;
	/**
	 * The row key is generated by the database on insert; it is distinct from newsId, which
	 * identifies the news item itself.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	private long id;
	@DatabaseField(columnName = "title")
	private String title;
	/**
	 * The pubdate, storedate and parentid columns are indexed, which favours queries that filter
	 * or sort by them.
	 */
	@DatabaseField(columnName = "pubdate", index = true)
	private long pubDate;
	@DatabaseField(columnName = "dateshort")
	private String dateShort;
	@DatabaseField(columnName = "datefull")
	private String dateFull;
	@DatabaseField(columnName = "rubricid")
	private long rubricId;
	@DatabaseField(columnName = "source")
	private String source;
	@DatabaseField(columnName = "sourceurl")
	private String sourceUrl;
	@DatabaseField(columnName = "storedate", index = true)
	private long storeDate;
	@DatabaseField(columnName = "preview")
	private String previewText;
	@DatabaseField(columnName = "priority")
	private int priority;
	@DatabaseField(columnName = "parentid", index = true)
	private long parentId;
    @DatabaseField(columnName = "newsid")
    private long newsId;
	
	/**
	 * ORMLite needs a no-argument constructor to create instances when it reads rows.
	 */
	public NewsMain() {
		
	}

    /**
     * Copies every content field from the MainPageNews but not id, which stays 0 so the database
     * assigns it on insert.
     */
    public NewsMain(MainPageNews o) {
        this.setNewsId(o.getNewsId());
        this.setRubricId(o.getRubricId());
        this.setTitle(o.getTitle());
        this.setPreviewText(o.getPreviewText());
        // Goes through setPubDate, so dateShort and dateFull are filled here as well, though
        // MainPageNews is not asked for them.
        this.setPubDate(o.getPubDate());
        this.setStoreDate(o.getStoreDate());
        this.setImageA(o.getImageA());
        this.setImageC(o.getImageC());
        this.setImageFull(o.getImageFull());

        this.setSource(o.getSource());
        this.setSourceUrl(o.getSourceUrl());
        this.setParentId(o.getParentId());
        this.setPriority(o.getPriority());

    }
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getImageA() {
		return imageA;
	}
	public void setImageA(final String imageA) {
		this.imageA = imageA;
	}


	public String getImageC() {
		return imageC;
	}
	public void setImageC(final String imageC) {
		this.imageC = imageC;
	}
	public String getImageFull() {
		return imageFull;
	}
	/** The full image under its older single name ("image", as GalleriesBloc's column). */
	public void setImage(final String image) {
		setImageFull(image);
	}

	public void setImageFull(final String imageFull) {
		this.imageFull = imageFull;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(final String title) {
		this.title = title;
	}
	public String getPreviewText() {
		return previewText;
	}
	public void setPreviewText(final String previewText) {
		this.previewText = previewText;
	}
	public long getPubDate() {
		return pubDate;
	}
	/**
	 * dateShort and dateFull have no setters of their own; they are recomputed from the new value
	 * on every call, so they always match pubDate when set this way.
	 */
	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
        this.dateShort = DateFormatter.formatShortDate(pubDate);
        this.dateFull = DateFormatter.formatFullDate(pubDate);
	}
	public String getDateShort() {
		return dateShort;
	}
	public String getDateFull() {
		return dateFull;
	}

    public long getRubricId() {
		return rubricId;
	}
	public void setRubricId(long rubricId) {
		this.rubricId = rubricId;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSourceUrl() {
		return sourceUrl;
	}
	public void setSourceUrl(String url) {
		this.sourceUrl = url;
	}
	public long getStoreDate() {
		return storeDate;
	}
	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public long getParentId() {
		return parentId;
	}
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}
    public long getNewsId() {
        return newsId;
    }
    public void setNewsId(final long newsId) {
        this.newsId = newsId;
    }
}
