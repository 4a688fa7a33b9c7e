/*
 * Holds string and byte constants shared across the app: intent actions and package names used
 * with the widget, data field keys, section codes and intent extra keys. Fields of an interface
 * are implicitly public static final, so any class can use them without creating an instance.
 */
package ru.pelraro.contentapps.engine.constants;

public interface DataFields
{
	/**
	 * Action strings carry the widget package as their prefix, so they only match receivers that
	 * use exactly this text.
	 */
	public static final String ACTION_NEWS_NOT_INSTALLED = "ru.pelraro.widget.ACTION_NEWS_NOT_INSTALLED";
	public static final String ACTION_RUN_ARTICLE  = "ru.pelraro.widget.ACTION_RUN_ARTICLE";
	public static final String ACTION_RUN_WEATHER  = "ru.pelraro.widget.ACTION_RUN_WEATHER";
	public static final String PKG_NEWS   = "ru.pelraro.mailnews";
    public static final String PKG_WIDGET = "ru.pelraro.widget";

	/**
	 * Section codes are bytes with the values 1, 2 and 3.
	 */
	public static final byte   SECTION_PROMOUTED = 1;
	public static final byte   SECTION_HOT       = 2;
	public static final byte   SECTION_CATEGORY  = 3;
	public static final String INFORMER  = "informer";
	public static final String WEATHER   = "weather";
	public static final String NAME      = "name";
	public static final String TITLE     = "title";
	public static final String URL       = "url";
	public static final String DESCRIPTION = "description";
	public static final String ERROR     = "error";
	public static final String ITEMS     = "items";

	public static final String ITEM               = "item";
	public static final String ADDITION_STYLES    = "style";
	public static final String IMAGE_A            = "image_A";
	public static final String IMAGE_C            = "image_C";
	/**
	 * DATE and EXTRA_DATE share the value "date", as do TITLE and EXTRA_TITLE, so a bundle or
	 * object keyed with both would collide.
	 */
	public static final String DATE               = "date";
	public static final String ID                 = "id";
	public static final String PARENT_ID          = "parent_id";


	/**
	 * The constant is named RUBRIC, but its value is "rubric_id".
	 */
	public static final String RUBRIC            = "rubric_id";
	public static final String NEWS              = "news";

	public static final String PROM              = "promouted";
	public static final String HOT               = "hot_news";
	public static final String PREVIEW           = "textPreview";
	public static final String IMAGE_FULL        = "image_full";
	public static final String RESULT            = "result";

	public static final String CONTENT           = "content";
	public static final String CATEGORIES        = "categories_main";

	public static final String IMAGE             = "image";
	public static final String DEGREE            = "degree";
	public static final String ETAG              = "etag";
	public static final String LOADED            = "is_loaded";

	// extras
	public static final String EXTRA_ARTICLES    = "articles";
	public static final String EXTRA_DATE        = "date";

	public static final String EXTRA_PREVIEW     = "preview";
	public static final String EXTRA_TITLE       = "title";
	/**
	 * Unlike the other extras, these keys carry an "extra_" prefix in their values.
	 */
	public static final String EXTRA_ID          = "extra_id";
	public static final String EXTRA_NAME        = "extra_name";
	public static final String EXTRA_GEO_CITY    = "geoCity";
	public static final String EXTRA_GEO_ID      = "geoId";
}
