package ru.vellavio.mailnews.constants;

public final class Fields$GetCurrency {
	/**
	 * The parser compares this value with INCR_MINUS only; a missing key defaults to INCR_PLUS.
	 */
	public static final String INCR_SIGN = "incr";
	public static final String INCR = "incr_num";
	public static final String INCR_PLUS = "plus";
	public static final String INCR_MINUS = "minus";
	public static final String CODE = "currency";
	public static final String TITLE = "currency_title";
	public static final String TOMORROW_TITLE = "currency_hint";
	public static final String INCR_TODAY_SIGN = "incr_today";
	public static final String TODAY_RATE = "rate_today";
	public static final String TOMORROW_RATE = "rate";
	public static final String IMAGE = "image";

}
