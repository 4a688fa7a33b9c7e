/*
 * Names the app's SQLite database files, tables and triggers, and sets how long cached data is
 * kept before deletion.
 */
package ru.pelraro.contentapps.engine.constants;

public class DBBase{

    /**
     * Three separate database files: an outer one, an inner one, and one for favorites.
     */
    public static final String OUTER_DATABASE_NAME = "mailnews_outer.db";
    public static final String INNER_DATABASE_NAME = "mailnews.db";
	public static final String FAVORITES_DATABASE_NAME = "favorites.db";
	/**
	 * Equals seven days in milliseconds: 1000*60*60*24 = 86,400,000 fits in an int, then *7L
	 * promotes to long, giving 604,800,000. The constant is a boxed Long.
	 */
	public static final Long DELETE_CACHE_TIME_MS = 1000*60*60*24*7L;


	/**
	 * Table names as written into SQL. Their values do not always follow the constant name, for
	 * example SUBRUBRICS_TABLE is "rubric_page_subrubrics_table".
	 */
	public static final String NEWS_MAIN_TABLE = "newsmain";
	public static final String FAV_BLOC_TABLE = "favbloc";
	public static final String STORY_BLOC_TABLE = "storybloc";
    public static final String STORY_MAIN_TABLE = "storymain";
	public static final String NEWS_BLOC_TABLE = "newsbloc";
    public static final String HOT_NEWS_TABLE = "hotnews";
    public static final String MY_REGION_TABLE = "myregion";
	public static final String VIDEO_TABLE = "video";
    public static final String INFOGRAPHIC_TABLE = "infographic";
    public static final String JAM_UP_TABLE = "jamup";
    public static final String GALLERIES_BLOC_TABLE = "galleriesbloc";
    public static final String NEWS_TAG_TABLE = "newstag";
    public static final String WEATHER_TABLE = "weather";
    public static final String LOCALITY_TABLE = "locality";
    public static final String INFORMER_ITEM_TABLE = "informeritem";
    public static final String CURRENCY_TABLE = "currency";
    public static final String CURRENCY_NEWS_TABLE = "currencynews";
    public static final String ARTICLE_TABLE = "article";
    public static final String COMMENTS_TABLE = "comments";
    public static final String IMG_CACHE_TABLE = "imgcache";
    public static final String MYFEED_TABLE = "myfeed";
    public static final String RESPONSE_TABLE = "response";
	public static final String VIDEO_ARTICLE_TABLE = "video_article_table";
    public static final String OWNER_COMMENTS_TABLE = "owner_comments";
    public static final String SUBRUBRICS_TABLE = "rubric_page_subrubrics_table";
    public static final String GENERATEDRUBRIC_TABLE = "generated_rubric";
    public static final String RUBRIC_TABLE = "rubric";
    public static final String MAIN_PAGE_NEWS_TABLE = "mainpagenews";
    public static final String SEARCH_NEWS_TABLE = "searchnews";
    public static final String RUBRIC_PAGE_NEWS_TABLE = "rubricpagenews";
    public static final String INFORMER_SETTINGS_TABLE = "informerSettings";
    public static final String PUSH_TABLE = "pushes";
	/**
	 * The etags table has two triggers, ETAGS_TRIGGER_ETAG and ETAGS_TRIGGER_URL, one named for
	 * each of its fields.
	 */
	public static final String ETAGS_TABLE = "etags";
    public static final String STORY_BLOCK_ROW_NEWS_TABLE_NAME = "story_blocks_rows_news";
    public static final String PHOTO_GALLERY_TABLE = "photogallery";
    public static final String NOTIFICATION_NEWS_TABLE = "notifnews";


    /**
     * Trigger names live in the same schema as the tables, so each must differ from every table
     * name above.
     */
    public static final String NEWS_TAG_TRIGGER = "news_tag_trigger";
    public static final String STORY_BLOC_TRIGGER = "story_bloc_trigger";
    public static final String STORY_MAIN_TRIGGER = "story_main_trigger";
    public static final String COMMENTS_TRIGGER = "comments_trigger";
    public static final String HOTNEWS_TRIGGER = "hotnews_trigger";
    public static final String VIDEO_TRIGGER = "video_trigger";
    public static final String GALLERIES_BLOC_TRIGGER = "galleries_trigger";
    public static final String NEWS_BLOC_TRIGGER = "news_trigger";
    public static final String INFOGR_TRIGGER = "infogr_trigger";
	public static final String ETAGS_TRIGGER_ETAG = "etags_trigger_etag";
	public static final String ETAGS_TRIGGER_URL = "etags_trigger_url";
}
