/*
 * An OrmLite row of the weather table with one forecast per record, keyed by the feed id. It holds
 * the forecast's date, degree text, label, image, description and detail. The city field has no
 * column annotation, so it is not written to the table and is left null on rows read back. It is
 * still serialised with the object.
 */
package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A weather forecast row of the informer, one per date; the city is not stored.
 */
@DatabaseTable(tableName = "weather")
public class Weather implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * _id is taken as given and is not generated.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private long id;

	@DatabaseField(columnName = "url")
	private String url;

	@DatabaseField(columnName = "storedate")
	private long storeDate;

	@DatabaseField(columnName = "date")
	private long date;

	/**
	 * degree is a String column, so it keeps whatever text it was given; no number parsing happens
	 * here.
	 */
	@DatabaseField(columnName = "degree")
	private String degree;

	@DatabaseField(columnName = "label")
	private String label;

	@DatabaseField(columnName = "image")
	private String image;

	@DatabaseField(columnName = "descr")
	private String description;

	@DatabaseField(columnName = "detail")
	private String detail;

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

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * Set by the parser from the feed, kept in memory only.
	 */
	public String city;

	/**
	 * There is only a getter, because city is set by writing the public field directly.
	 */
	public String getCity() {
		return city;
	}

}
