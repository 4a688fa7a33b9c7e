package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the "newstag" table (Fields.DBNewsTag): a news stored under a tag, in the tag's group.
 * The _id key is generated on insert, so a news stands under as many tags as it has.
 */
@DatabaseTable(tableName = "newstag")
public class NewsTag {

	@DatabaseField(columnName = "_id", generatedId = true)
	private long id;

	@DatabaseField(columnName = "idtag")
	private long idTag;

	@DatabaseField(columnName = "idnews")
	private long idNews;

	@DatabaseField(columnName = "gr")
	private long group;

	@DatabaseField(columnName = "pubdate")
	private long pubDate;

	@DatabaseField(columnName = "storedate")
	private long storeDate;

	public long getId() {
		return id;
	}

	public long getIdTag() {
		return idTag;
	}

	public void setIdTag(long idTag) {
		this.idTag = idTag;
	}

	public long getIdNews() {
		return idNews;
	}

	public void setIdNews(long idNews) {
		this.idNews = idNews;
	}

	public long getGroup() {
		return group;
	}

	public void setGroup(long group) {
		this.group = group;
	}

	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}
}
