/*
 * An OrmLite row of the jamup table for the traffic-jam informer, keyed by the feed id. It holds
 * the city, its grade, a comment, a trend value, an image and the colour chosen for the grade.
 * Every field has a plain getter and setter. Nothing here checks the grade range or ties the
 * colour to the grade, so the code that fills the row must keep them consistent.
 */
package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The traffic-jam informer row: grade 0..10 for a city, with the colour the parser picks for it.
 */
@DatabaseTable(tableName = "jamup")
public class JamUp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * _id is the primary key as given and is not generated, so a row with an id that is already
	 * stored names that same row.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private long id;

	@DatabaseField(columnName = "url")
	private String url;

	@DatabaseField(columnName = "storedate")
	private long storeDate;

	@DatabaseField(columnName = "pubdate")
	private long pubDate;

	@DatabaseField(columnName = "image")
	private String image;

	@DatabaseField(columnName = "city")
	private String city;

	@DatabaseField(columnName = "grade")
	private int grade;

	@DatabaseField(columnName = "comment")
	private String comment;

	/**
	 * trend is stored as a double exactly as set; this class applies no rounding or range to it.
	 */
	@DatabaseField(columnName = "trend")
	private double trend;

	/**
	 * The colour is a plain int column, so a packed colour value is stored and read back
	 * unchanged.
	 */
	@DatabaseField(columnName = "color")
	private int color;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getStoreDate() {
		return storeDate;
	}

	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}

	public long getPubDate() {
		return pubDate;
	}

	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public double getTrend() {
		return trend;
	}

	public void setTrend(double trend) {
		this.trend = trend;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}


}
