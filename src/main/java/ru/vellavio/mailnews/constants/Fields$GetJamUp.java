package ru.vellavio.mailnews.constants;

public final class Fields$GetJamUp {
	/**
	 * The parser multiplies this value by 1000 before storing the publication date.
	 */
	public static final String PUB_DATE = "timestamp";
	public static final String TREND = "trend";
	public static final String CITY = "city";
	public static final String GRADE = "grade";
	public static final String COLOR = "color";
	public static final String COMMENT = "comment";
	public static final String IMAGE = "image";
	public static final String URL = "url";

}
