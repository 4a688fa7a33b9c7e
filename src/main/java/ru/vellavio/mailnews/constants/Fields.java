/*
 * Groups string constants for database columns and data fields under one class per table or
 * request. Most nested classes are empty subclasses of their FieldsBase counterparts, so inherited
 * static constants are reachable through this package's names. Only DBInformerItem, GetJamUp and
 * GetCurrency declare their own strings instead of extending a base class.
 */
package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

public class Fields
{
	/**
	 * Empty bodies add nothing; every constant comes from the FieldsBase parent.
	 */
	public static final class DBImgCache extends FieldsBase.DBImgCache{}

	public static final class DBComments extends FieldsBase.DBComments{}

	public static final class DBGalleryPhoto extends FieldsBase.DBGalleryPhoto{}

	public static final class DBArticle extends FieldsBase.DBArticle{}

	public static final class DBRubrics extends FieldsBase.DBRubrics{}

	public static final class DBGalleries extends FieldsBase.DBGalleries{}

	public static final class DBNewsTag extends FieldsBase.DBNewsTag{}

	public static final class DBStoryMain extends FieldsBase.DBStoryMain{}

	public static final class DBStoryBloc extends FieldsBase.DBStoryBloc{}

	/**
	 * Declares its own constants rather than extending a base class, so column names for this
	 * table are edited here.
	 */
	public static final class DBInformerItem
	{
		public static final String ID = "_id";
		public static final String IMAGE = "image";
		public static final String CODE = "code";
		public static final String VALUE = "value";
		/**
		 * Same column name as the store date in the locality table.
		 */
		public static final String STORE_DATE = "storedate";
	}

	public static final class DBInfogr extends FieldsBase.DBInfogr{}

	public static final class DBFav extends FieldsBase.DBFav{}

	public static final class DBCurrency extends FieldsBase.DBCurrency{}

	public static final class DBLocality extends FieldsBase.DBLocality{}

	public static final class DBJamUp extends FieldsBase.DBJamUp{}
	
	public static final class DBNews extends FieldsBase.DBNews{}
	
	/**
	 * Not derived from FieldsBase; these keys exist only here.
	 */
	public static final class GetJamUp
	{
		public static final String COLOR = "color";
		public static final String CITY = "city";
		public static final String TREND = "trend";
		public static final String GRADE = "grade";
		public static final String COMMENT = "comment";
		public static final String IMAGE = "image";
		public static final String URL = "url";
		/**
		 * The constant is named PUB_DATE, but the key it holds is "timestamp".
		 */
		public static final String PUB_DATE = "timestamp";
	}

	/**
	 * Constant names and their string values differ, so match fields by value, not by name.
	 */
	public static final class GetCurrency {
		public static final String INCR_SIGN = "incr";
		public static final String INCR = "incr_num";
		/**
		 * INCR_PLUS and INCR_MINUS hold the plain words "plus" and "minus", unlike the
		 * neighbouring constants, whose names and values differ.
		 */
		public static final String INCR_PLUS = "plus";
		public static final String INCR_MINUS = "minus";
		public static final String CODE = "currency";
		public static final String TITLE = "currency_title";
		/**
		 * The tomorrow constants map to "currency_hint" and "rate", while today's rate uses
		 * "rate_today".
		 */
		public static final String TOMORROW_TITLE = "currency_hint";
		public static final String INCR_TODAY_SIGN = "incr_today";
		public static final String TODAY_RATE = "rate_today";
		public static final String TOMORROW_RATE = "rate";
		public static final String IMAGE = "image";
	}

	public static final class GetComments extends FieldsBase.GetComments{}

	public static final class GetGalleryPhoto extends FieldsBase.GetGalleryPhoto{}
	
	public static final class GetPhoto extends FieldsBase.GetPhoto{}

	public static final class GetInfographics extends FieldsBase.GetInfographics{}

	public static final class GetArticle extends FieldsBase.GetArticle{}

	public static final class GetMainPage extends FieldsBase.GetMainPage{}

	public static final class GetStories extends FieldsBase.GetStories{}

	public static final class GetGalleries extends FieldsBase.GetGalleries{}

	public static final class GetNews extends FieldsBase.GetNews{}

	public static final class GetLocality extends FieldsBase.GetLocality{}

	public static final class GetRubrics extends FieldsBase.GetRubrics{}
	
	/**
	 * Like the other empty subclasses, this exposes FieldsBase.Response constants unchanged.
	 */
	public static final class Response extends FieldsBase.Response{}
}
