/*
 * Serializable news item from a push notification, mapped to ORMLite columns and exposed through
 * NotificationItem. Equality and hashing use only the id. Setting the pub date also fills its
 * short and full text forms. getArticleInfo turns the item into an article entry for opening it.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.NotificationItem;
import ru.pelraro.contentapps.engine.utils.DateFormatter;

/**
 * A pushed news item, kept in the legacy database (newest first by storedate). Its identity is the id alone.
 */
public class NotificationNews implements Serializable, NotificationItem {
	private static final long serialVersionUID = -6047497470322540950L;
	/**
	 * The id is the primary key and is not generated, so the caller must set it before the item is
	 * stored.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private long id;
	@DatabaseField(columnName = "pubdate")
	private long pubDate;
	@DatabaseField(columnName = "dateshort")
	private String dateShort;
	@DatabaseField(columnName = "datefull")
	private String dateFull;
	@DatabaseField(columnName = "image")
	private String image;
	@DatabaseField(columnName = "title")
	private String title;
	@DatabaseField(columnName = "storedate")
	private long storeDate;
	@DatabaseField(columnName = "url")
	private String url;
	@DatabaseField(columnName = "rubricname")
	private String rubricName;

	/**
	 * The long id is truncated to its low 32 bits, so different ids can share a hash code; equal
	 * items still always share one.
	 */
	@Override
	public int hashCode() {
		return Long.valueOf(id).intValue();
	}

	@Override
	public boolean equals(Object o) {
		// Only the id is compared; two items with the same id but different titles or dates count
		// as equal.
		if (o == null) return false;
		if (this == o) return true;
		if (o instanceof NotificationNews) {
			return ((NotificationNews) o).getId() == getId();
		}
		return false;
	}

	/** The pushed news as a text article, as GCMIntentServiceBase.takeArticle builds it. */
	public ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo getArticleInfo() {
		return new ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo(getId(), getTitle(), null, getPubDate(), ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleType.TEXT);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPubDate() {
		return pubDate;
	}

	/**
	 * dateShort and dateFull are only set here, from DateFormatter, so they follow each pub date
	 * change.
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getStoreDate() {
		return storeDate;
	}

	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}

	public String getRubricName() {
		return rubricName;
	}

	public void setRubricName(String rubricName) {
		this.rubricName = rubricName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
