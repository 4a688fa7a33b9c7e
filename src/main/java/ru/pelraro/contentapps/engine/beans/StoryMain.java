/*
 * Stores one link between a story id and a news id in the storymain table, together with a group
 * number and the publication and store times.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "storymain")
public class StoryMain implements Serializable{

	private static final long serialVersionUID = 212288292995175625L;

	/**
	 * Generated by ORMLite on insert and independent of the story and news ids, so inserting the
	 * same pair twice gives two rows.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	private long id;
	
	@DatabaseField(columnName = "idstory")
	private long idStory;
	
	@DatabaseField(columnName = "idnews")
	private long idNews;
	
	/**
	 * The group column has the same name and type as StoryBloc's gr column.
	 */
	@DatabaseField(columnName = "gr")
	private long group;

	@DatabaseField(columnName = "pubdate")
	private long pubDate;

	@DatabaseField(columnName = "storedate")
	private long storeDate;
	
	public StoryMain() {
		
	}

	public long getGroup() {
		return group;
	}

	public long getId() {
		return id;
	}

	public long getIdNews() {
		return idNews;
	}

	public long getIdStory() {
		return idStory;
	}

	public void setGroup(long group) {
		this.group = group;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIdNews(long idNews) {
		this.idNews = idNews;
	}

	public void setIdStory(long idStory) {
		this.idStory = idStory;
	}

	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}

	
	
}
