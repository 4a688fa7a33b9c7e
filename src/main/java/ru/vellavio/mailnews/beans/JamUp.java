package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * The traffic jam informer of the chosen city ("jam_up" in the server's answer). One row only:
 * the parsers give it id 0 and DatabaseManagerBase reads it back by that id.
 */
@DatabaseTable(tableName = "jamup")
public class JamUp implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(columnName = FieldsBase.DBJamUp.ID, id = true)
	private long id;
	@DatabaseField(columnName = FieldsBase.DBJamUp.URL)
	private String url;
	@DatabaseField(columnName = FieldsBase.DBJamUp.STORE_DATE, index = true)
	private long storeDate;
	@DatabaseField(columnName = FieldsBase.DBJamUp.PUB_DATE)
	private long pubDate;
	@DatabaseField(columnName = FieldsBase.DBJamUp.IMAGE)
	private String image;
	@DatabaseField(columnName = FieldsBase.DBJamUp.CITY)
	private String city;
	@DatabaseField(columnName = FieldsBase.DBJamUp.GRADE)
	private int grade;
	@DatabaseField(columnName = FieldsBase.DBJamUp.COMMENT)
	private String comment;
	@DatabaseField(columnName = FieldsBase.DBJamUp.TREND)
	private double trend;
	@DatabaseField(columnName = FieldsBase.DBJamUp.COLOR)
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
