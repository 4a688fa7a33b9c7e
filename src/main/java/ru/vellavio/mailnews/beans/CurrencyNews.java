package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.contentapps.engine.utils.DateFormatter;

/**
 * A news item of the currency informer, as JSONParser.getCurrencyNews reads it; kept in its own
 * table, newest pubdate first, rows older than the cache time deleted by storedate.
 */
@DatabaseTable(tableName = "currencynews")
public class CurrencyNews implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(columnName = "_id", id = true)
	private long id;
	@DatabaseField(columnName = "title")
	private String title;
	@DatabaseField(columnName = "preview")
	private String previewText;
	@DatabaseField(columnName = "image")
	private String image;
	@DatabaseField(columnName = "pubdate", index = true)
	private long pubDate;
	@DatabaseField(columnName = "dateshort")
	private String dateShort;
	@DatabaseField(columnName = "datefull")
	private String dateFull;
	@DatabaseField(columnName = "rubricname")
	private String rubricName;
	@DatabaseField(columnName = "source")
	private String source;
	@DatabaseField(columnName = "sourceurl")
	private String sourceUrl;
	@DatabaseField(columnName = "storedate", index = true)
	private long storeDate = System.currentTimeMillis();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPreviewText() {
		return previewText;
	}

	public void setPreviewText(String previewText) {
		this.previewText = previewText;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public long getPubDate() {
		return pubDate;
	}

	/** Also fills the short and full date texts shown in the list. */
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

	public String getRubricName() {
		return rubricName;
	}

	public void setRubricName(String rubricName) {
		this.rubricName = rubricName;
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

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
}
