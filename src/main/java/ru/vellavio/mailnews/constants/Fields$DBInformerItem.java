package ru.vellavio.mailnews.constants;

public final class Fields$DBInformerItem {

	public static final String CODE = "code";
	public static final String STORE_DATE = "storedate";
	/**
	 * Android cursor adapters require the row id column to be named _id.
	 */
	public static final String ID = "_id";
	public static final String VALUE = "value";
	public static final String IMAGE = "image";

}
