/*
 * ORMLite entity for one row of the currency table, holding a currency's titles, today's and
 * tomorrow's rates, code, image and link. Rates can be set as numbers or as text; text goes
 * through parseRate before parsing. As a CurrencyCodeHolder it exposes its code through
 * getCurrencyCode, so instances can be passed wherever code holders are expected.
 */
package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.CurrencyCodeHolder;

/**
 * Класс для хранения данных с информацией по курсу валют
 */
@DatabaseTable(tableName = "currency")
public class Currency implements Serializable, CurrencyCodeHolder {

	private static final long serialVersionUID = 8048790483392093221L;
	
	/**
	 * ORMLite assigns this id when the row is inserted.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	private long id;
	
	@DatabaseField(columnName = "title") 
	private String title;
	
	@DatabaseField(columnName = "tomTitle") 
	private String tomorrowTitle;
	
	@DatabaseField(columnName = "rateToday") 
	private double rateToday;
	
	@DatabaseField(columnName = "incr") 
	private String incr;
	
	@DatabaseField(columnName = "rateTom") 
	private double rateTomorrow;
	
	@DatabaseField(columnName = "storedate") 
	private long storeDate;
	
	@DatabaseField(columnName = "url") 
	private String url;
	
	/**
	 * Holds a code such as CODE_USD. It is the key checked by isCurrencySelected and the first
	 * part of toString.
	 */
	@DatabaseField(columnName = "code") 
	private String currencyCode;
	
	@DatabaseField(columnName = "image") 
	private String image;
	
	public static final long ID = 0;
	public final static String CODE_USD = "USD";
	public final static String CODE_EUR = "EUR";
	public final static String CODE_GBP = "GBP";
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String id) {
		this.url = id;
	}
	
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
	
	public String getTomorrowTitle() {
		return tomorrowTitle;
	}
	
	public void setTomorrowTitle(String tomorrowTitle) {
		this.tomorrowTitle = tomorrowTitle;
	}
	
	public double getRateToday() {
		return rateToday;
	}
	
	public void setRateToday(double rateToday) {
		this.rateToday = rateToday;
	}
	
	public String getIncr() {
		return incr;
	}
	
	public void setIncr(String incr) {
		this.incr = incr;
	}
	
	public double getRateTomorrow() {
		return rateTomorrow;
	}
	
	public void setRateTomorrow(double rateTomorrow) {
		this.rateTomorrow = rateTomorrow;
	}

	/** The rate as the parser formats it ("74.123", or "74,123" in a comma locale). */
	public void setRateToday(String rateToday) {
		this.rateToday = parseRate(rateToday);
	}

	public void setRateTomorrow(String rateTomorrow) {
		this.rateTomorrow = parseRate(rateTomorrow);
	}

	/**
	 * Trims surrounding whitespace, turns a decimal comma into a point, and drops ordinary and
	 * no-break spaces. For example, " 1 234,50 " becomes "1234.50", which parses to 1234.5. A null
	 * value throws NullPointerException, and anything still not numeric throws
	 * NumberFormatException.
	 */
	static double parseRate(String value) {
		return Double.parseDouble(value.trim().replace(',', '.').replace("\u00a0", "").replace(" ", ""));
	}
	
	public long getStoreDate() {
		return storeDate;
	}
	
	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}

	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
	
	@Override
	public String toString() {
		return currencyCode + " " + rateToday;
	}
}
