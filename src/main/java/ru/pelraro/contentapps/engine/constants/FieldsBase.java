/*
 * Gathers string key constants into public static nested holder classes, one per kind of content,
 * all inside one outer class with no methods and no state. Holders whose names begin with Get form
 * one family of keys and those beginning with DB another. The same idea often appears in both with
 * a different spelling, such as "sourceUrl" beside "sourceurl" or "textPreview" beside
 * "textpreview". Every member is a public static final String set from a literal, so each one is a
 * compile-time constant. Java copies such constants into each class that reads them when that
 * class is compiled, so a changed value reaches a reader only once the reader is recompiled too.
 */
package ru.pelraro.contentapps.engine.constants;

/**
 * Поля относящиеся к нескольким сущностям (новости, рубрики и т.п.)
 */
public class FieldsBase {

    /**
     * Each field is a String literal, so two fields with equal text are equal under equals and,
     * being interned literals, are the same object. A key is matched by its text, never by the
     * field name it came from. Holders like this one are used without an instance, as
     * FieldsBase.Response.CODE.
     */
    public static class Response {

        public static final String CODE = "code";
        public static final String RESULT = "result";
        public static final String ERROR = "error";
        /**
         * ERROR_CODE holds the same text as CODE, "code", so a lookup through either name reads
         * the same key. Changing one of the two literals makes them differ while the other stays
         * as it is.
         */
        public static final String ERROR_CODE = "code";
        public static final String ERROR_MESSAGE = "error_message";

        public static final String STORY_BLOC_ITEM = "item";

        public static final String COUNT = "count";
        public static final String ITEMS_TOTAL = "items_total";
    }

    /**
     * The locality keys here use an underscore in "country_id", while DBLocality.COUNTRY_ID holds
     * "countryid". Code that moves a value between the two sets has to use each class's own
     * constant, since the two strings do not match.
     */
    public static class GetLocality {

        public static final String ITEMS = "items";

        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String COUNTRY_ID = "country_id";
    }

    /**
     * Several news keys keep the same text as in DBNews, such as "image_A", "image_C",
     * "image_full", "priority" and "ctype". Others differ in case or spelling, such as SOURCE_URL
     * "sourceUrl" against "sourceurl" and IS_MAIN "is_main" against "ismain". String comparison is
     * case-sensitive, so each pair has to be used as written.
     */
    public static class GetNews {

        public static final String SOURCE_URL = "sourceUrl";
        public static final String SNIPPET = "snippet";

        public static final String ID = "id";
        public static final String RUBRIC_ID = "rubric_id";
        /**
         * RUBRIC_NAME holds "rubric_title", not "rubric_name". The value is what gets matched, so
         * a search for the text "rubric_name" will not find this key.
         */
        public static final String RUBRIC_NAME = "rubric_title";
        public static final String TITLE = "title";
        public static final String PREVIEW = "textPreview";
        public static final String SOURCE = "source";
        public static final String DATE = "date";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        public static final String IMAGE_FULL = "image_full";
        public static final String IS_MAIN = "is_main";
        public static final String IS_LOADED = "is_loaded";
        public static final String PRIORITY = "priority";
        public static final String CTYPE = "ctype";
    }

    /**
     * Five separate date keys live here: PUB_DATE "pubdate", STORE_DATE "storedate", DATE "date",
     * DATE_SHORT "dateshort" and DATE_FULL "datefull". Each is a distinct string, so a value
     * stored under one is not readable under another.
     */
    public static class DBNews {
        public final static String TITLE = "title";
        public final static String PREVIEW = "preview";
        public final static String SOURCE = "source";
        public final static String QUERY = "query";
        public final static String RUBRIC_NAME = "rubricname";
        public final static String RUBRIC_ID = "rubricid";
        public final static String SOURCE_URL = "sourceurl";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String IMAGE_FULL = "image_full";
        public final static String PUB_DATE = "pubdate";
        public final static String STORE_DATE = "storedate";
        public final static String DATE = "date";
        public final static String DATE_SHORT = "dateshort";
        public final static String DATE_FULL = "datefull";
        public final static String LOADED = "loaded";
        public final static String IS_MAIN = "ismain";
        public final static String POSITION_IN_SECTION = "position_in_section";
        /**
         * NEWS_ID "newsid" and ID "_id" are distinct keys in the same holder. The "_id" text
         * recurs as the ID value in most DB holders, so one literal serves many of them.
         */
        public final static String NEWS_ID = "newsid";
        public final static String IS_DELIM = "isdelim";
        public final static String RUBRIC_PAGE_ID = "rubricpageid";
        public final static String SECTION = "section";
        public final static String SECTION_FIRST = "sectionfirst";
        public final static String PARENT_ID = "parentid";
        public final static String PARENT_NAME = "parentname";
        public final static String GROUP_SUB = "grsub";
        public final static String GROUP = "gr";
        public final static String ID = "_id";
        /**
         * URL holds "ext_url", the same text as DBVideo.URL, DBGalleries.URL and
         * DBStoryBlocksRowNews.URL. The Get holders use plain "url" for their URL fields instead.
         */
        public final static String URL = "ext_url";
        public final static String PRIORITY = "priority";
        public final static String CTYPE = "ctype";
        public final static String PHOTO_COUNT = "photo_count";
        public final static String ITEMS_COUNT = "items_count";
        public final static String IS_EMERGENCY = "is_emergency";
        public final static String BIG_TYPE = "big_type";
    }

    /**
     * ID_PARENT here is "parent_id" while DBRubrics.ID_PARENT is "idParent", and ID is "id"
     * against "_id". NAME, NAME_ROD, NUMBER and FEED_ENABLED carry the same text in both holders.
     */
    public static class GetRubrics {
        public static final String ID = "id";
        public static final String ID_PARENT = "parent_id";
        public static final String NUMBER = "number";
        public static final String NAME = "name";
        public static final String NAME_ROD = "nameRod";
        public static final String ALIAS = "alias";
        public static final String FEED_ENABLED = "feed_enabled";
    }

    /**
     * Unlike the all-lowercase DBNews keys, these mix camel case, as in "idParent", "nameRod" and
     * "isShown", and keep "feed_enabled" with an underscore. Each must be used exactly as spelled,
     * since String matching is case-sensitive.
     */
    public static class DBRubrics {
        public static final String ID = "_id";
        public static final String ID_PARENT = "idParent";
        public static final String TYPE = "type";
        public static final String CURRENT = "current";
        public static final String NAME = "name";
        public static final String NAME_ROD = "nameRod";
        public static final String NUMBER = "number";
        public static final String CHILDREN = "children";
        public static final String IS_SHOWN = "isShown";
        public static final String FEED_ENABLED = "feed_enabled";
    }

    /**
     * Gallery keys here are spelled differently from their DBGalleries namesakes. PHOTO_COUNT is
     * "photo_count" against "photocount", IMAGE_FULL is "image_full" against "image", DESCRIPTION
     * is "description" against "preview", and URL is "url" against "ext_url".
     */
    public static class GetGalleries {

        public static final String ID = "id";
        public static final String DATE = "date";
        public static final String RUBRIC_ID = "rubric_id";
        public static final String TITLE = "title";
        public static final String TEXT = "text";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        public static final String IMAGE_FULL = "image_full";
        public static final String PHOTO_COUNT = "photo_count";
        public static final String DESCRIPTION = "description";
        public static final String URL = "url";

    }

    public static class GetStories {

        public static final String ID = "id";
        public static final String SOURCE = "source";
        public static final String SOURCE_URL = "sourceUrl";
        public static final String DATE = "date";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        public static final String IMAGE_FULL = "image_full";
        /**
         * EMERGENCY holds "is_emergency", the same text as GetMainPage.IS_EMERGENCY,
         * DBNews.IS_EMERGENCY and DBStoryBloc.IS_EMERGENCY. DBStoryBlocksRowNews names its field
         * EMERGENCY with that same value.
         */
        public static final String EMERGENCY = "is_emergency";
        public static final String DESCRIPTION = "description";
        public static final String URL = "url";
        public static final String RUBRIC_ID = "rubric_id";
        public static final String RUBRIC_TITLE = "rubric_title";
        public static final String NEWS = "news";
        public static final String TITLE = "title";
    }

    /**
     * The first group holds section keys, and the later groups repeat per-entry keys under HOT_,
     * STORY_, CATEGORIES_ and GALLERY_ prefixes. The prefixes only separate the Java names.
     * HOT_ID, STORY_ID, CATEGORIES_ID and GALLERY_ID all hold "id", and every group's image keys
     * hold "image_A", "image_C" and "image_full".
     */
    public static class GetMainPage {
        public static final String RESULT = "result";
        /**
         * Nearby section keys differ only slightly: HOT "hot_news", HOT_STORY "hot_story", STORY
         * "hot_stories" and STORY_MAIN_PAGE "stories" are four different strings. CATEGORIES
         * "categories_main" also differs from CATEGORIES_RUBRIC_PAGE "rubrics".
         */
        public static final String HOT = "hot_news";
        public static final String INFOGR = "infographics";
        public static final String STORY = "hot_stories";
        public static final String STORY_MAIN_PAGE = "stories";
        public static final String GALLERY = "galleries";
        public static final String VIDEOS = "video";
        public static final String CATEGORIES = "categories_main";
        public static final String HOT_STORY = "hot_story";
        public static final String CATEGORIES_RUBRIC_PAGE = "rubrics";

        public static final String HOT_ID = "id";
        public static final String HOT_TITLE = "title";
        public static final String HOT_PREVIEW = "textPreview";
        public static final String HOT_SOURCE = "source";
        public static final String HOT_DATE = "date";
        public static final String HOT_IMAGE_A = "image_A";
        public static final String HOT_IMAGE_C = "image_C";
        public static final String HOT_IMAGE_FULL = "image_full";
        public static final String HOT_PRIORITY = "priority";
        public static final String HOT_URL = "url";
        public static final String HOT_SOURCE_URL = "sourceUrl";
        public static final String HOT_RUBRIC_ID = "rubric_id";


        public static final String STORY_ID = "id";
        public static final String STORY_TITLE = "title";
        public static final String STORY_URL = "url";
        public static final String STORY_RUBRIC_ID = "rubric_id";
        public static final String STORY_RUBRIC_TITLE = "rubric_title";
        public static final String STORY_DATE = "date";
        public static final String STORY_IMAGE_A = "image_A";
        public static final String STORY_IMAGE_C = "image_C";
        public static final String STORY_IMAGE_FULL = "image_full";
        public static final String STORY_DESCRIPTION = "description";
        public static final String STORY_NEWS_COUNT = "news_count";
        public static final String STORY_PRIORITY = "priority";

        public static final String CATEGORIES_ID = "id";
        public static final String CATEGORIES_SOURCE = "source";
        public static final String CATEGORIES_SOURCE_URL = "sourceUrl";
        public static final String CATEGORIES_TITLE = "title";
        public static final String CATEGORIES_PREVIEW = "textPreview";
        public static final String CATEGORIES_URL = "url";
        public static final String CATEGORIES_RUBRIC_ID = "rubric_id";
        public static final String CATEGORIES_RUBRIC_NAME = "rubric_title";
        public static final String CATEGORIES_DATE = "date";
        public static final String CATEGORIES_IMAGE_A = "image_A";
        public static final String CATEGORIES_IMAGE_C = "image_C";
        public static final String CATEGORIES_IMAGE_FULL = "image_full";
        /**
         * CATEGORIES_PARENT_ID holds "id" and CATEGORIES_PARENT_NAME holds "name", so the first
         * has the same text as CATEGORIES_ID. The value alone cannot tell a parent id from the
         * entry's own id.
         */
        public static final String CATEGORIES_PARENT_ID = "id";
        public static final String CATEGORIES_PARENT_NAME = "name";
        public static final String CATEGORIES_PRIORITY = "priority";

        public static final String GALLERY_ID = "id";
        public static final String GALLERY_TITLE = "title";
        public static final String GALLERY_IMAGE_A = "image_A";
        public static final String GALLERY_IMAGE_FULL = "image_full";
        public static final String GALLERY_IMAGE_C = "image_C";
        public static final String GALLERY_PHOTO_COUNT = "photo_count";

        public static final String IS_EMERGENCY = "is_emergency";
    }

    /**
     * Many nested keys in this holder share the text "id": ID, GALLERY_ID, INFOGRAPHICS_ID,
     * STORY_ID and TAGS_ID. Likewise ID_RUBRIC repeats RUBRIC_ID's "rubric_id", so either name
     * reads the same key.
     */
    public static class GetArticle {

        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String RUBRIC_ID = "rubric_id";
        public static final String ID_RUBRIC = "rubric_id";
        public static final String RUBRIC_NAME = "rubric_title";
        public static final String TITLE = "title";
        public static final String TEXT_PREVIEW = "textPreview";
        public static final String TEXT = "text";
        /**
         * FOTO_COUNT is "countPhotoInGalleryTheme" while DBArticle.COUNT_PHOTO is
         * "countPhotoInGallery". These are two different strings even though one starts with the
         * other, so an exact match keeps them apart.
         */
        public static final String FOTO_COUNT = "countPhotoInGalleryTheme";
        public static final String SOURCE = "source";
        public static final String SOURCE_URL = "sourceUrl";
        public static final String DATE = "date";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        public static final String IMAGE_FULL = "image_full";
        public static final String FOTO = "previewBig";
        public static final String GALLERY = "gallery";
        public static final String GALLERY_ID = "id";
        public static final String GALLERY_COUNT = "photo_count";

        public static final String PHOTOS = "photos";
        /**
         * INFOGRAPHIC "infographics" equals GetMainPage.INFOGR. The three image keys below it,
         * "original", "preview_A" and "preview_B", equal GetGalleryPhoto.ORIGINAL, PREVIEW_A and
         * PREVIEW_B.
         */
        public static final String INFOGRAPHIC = "infographics";
        public static final String INFOGRAPHICS_ID = "id";
        public static final String INFOGRAPHIC_PREVIEW = "preview";
        public static final String INFOGRAPHIC_IMAGE_ORIGIN = "original";
        public static final String INFOGRAPHIC_IMAGE_A = "preview_A";
        public static final String INFOGRAPHIC_IMAGE_B = "preview_B";

        /**
         * PHOTO_ARRAY holds "photo_list", the same text as GetGalleryPhoto.PHOTOLIST.
         */
        public static final String PHOTO_ARRAY = "photo_list";
        public static final String IS_COMMENTS = "has_comments";
        public static final String IS_LOADED = "is_loaded";
        public static final String COMMENTS_COUNT = "comments_count";

        /**
         * NEWS_IN_THEME "theme_news" and STORIES "story_news" pair by name with DBArticle's
         * "newsintheme" and "stories". HOT_NEWS "hot_news" here also equals GetMainPage.HOT and
         * DBVideo.HOT_NEWS.
         */
        public static final String NEWS_IN_THEME = "theme_news";
        public static final String STORIES = "story_news";
        public static final String STORY_ID = "id";
        public static final String STORY_NAME = "title";
        public static final String TAGS = "tags";
        public static final String TAGS_ID = "id";
        public static final String TAGS_NAME = "name";
        public static final String EXT_URL = "url";
        public static final String HOT_STORY = "hot_story";
        public static final String PRIORITY = "priority";
        public static final String EDITOR_VIDEO = "editor_video";
        public static final String HOT_NEWS = "hot_news";
        public static final String RELATED_VIDEOS = "related_videos";

        public static final String RB = "rb";
    }

    /**
     * The rubric id is spelled "idrubric" here but "rubricid" in DBNews, DBGalleries and
     * DBStoryBloc, so the two cannot be swapped. ETAG holds "etag", the same text as DBETag.ETAG.
     */
    public static class DBArticle {

        public final static String ID = "_id";
        public final static String TITLE = "title";
        public final static String SOURCE = "source";
        public final static String SOURCE_URL = "sourceurl";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String COUNT_PHOTO = "countPhotoInGallery";
        public final static String ID_GALLERY = "idGallery";
        public final static String TEXT = "text";
        public final static String TEXT_PREVIEW = "textpreview";
        public final static String RUBRIC_NAME = "rubricname";
        public final static String RUBRIC_ID = "idrubric";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String IMAGE_FULL = "image_full";
        public final static String NEWS_IN_THEME = "newsintheme";
        public final static String STORIES = "stories";
        public final static String TAGS = "tags";
        public final static String ISCOMMENTS = "iscomments";
        public final static String COMMENTS_COUNT = "commentsCount";
        public final static String ARRAY_PHOTO = "arrayPhotoNews";
        /**
         * RELATED_VIDEOS is "related_vids" here, while GetArticle.RELATED_VIDEOS and
         * DBVideo.RELATED_VIDEOS both hold "related_videos".
         */
        public final static String RELATED_VIDEOS = "related_vids";
        public final static String PRIORITY = "priority";
        public final static String ETAG = "etag";

        public final static String TYPE = "type";
        public final static String ID_INFOGRAPHICS = "idInfographics";
        public final static String EXT_URL = "exturl";
    }

    /**
     * Two sets of image keys sit side by side: ORIGINAL, PREVIEW_A and PREVIEW_B in one, and
     * PHOTO_IMAGE, PHOTO_FULL and PHOTO_PREVIEW in the other. Each key is its own string, and in
     * this holder only PHOTO_FULL holds "image_full".
     */
    public static class GetGalleryPhoto {

        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESC = "description";
        public static final String DATE = "date";

        public static final String ORIGINAL = "original";
        public static final String PREVIEW_A = "preview_A";
        public static final String PREVIEW_B = "preview_B";
        public static final String PHOTO_IMAGE = "image";
        public static final String PHOTO_FULL = "image_full";
        public static final String PHOTO_PREVIEW = "image_preview";

        public static final String PHOTO_URL = "url";
        public static final String PHOTO_SOURCE = "source";
        public static final String PHOTO_SOURCEURL = "sourceUrl";

        public static final String PHOTOLIST = "photo_list";
    }

    /**
     * This small holder has four keys, and each one appears with the same text in other Get
     * holders: "source", "description", "text" and "url".
     */
    public static class GetPhoto {

        public static final String SOURCE = "source";
        public static final String DESC = "description";
        public static final String TEXT = "text";
        public static final String URL = "url";
    }

    public static class GetInfographics {

        public static final String ID = "id";
        public static final String DATE = "date";
        public static final String SOURCE = "source";
        public static final String SOURCE_URL = "sourceUrl";
        public static final String TITLE = "title";
        public static final String DESC = "description";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        /**
         * IMAGEFULL holds "image_full" here but "imagefull" in DBInfogr, so the field name matches
         * while the key text differs.
         */
        public static final String IMAGEFULL = "image_full";
        public static final String URL = "url";
    }

    public static class DBInfogr {

        public final static String ID = "_id";
        public final static String GROUP = "gr";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String DATE_SHORT = "dateshort";
        public final static String DATE_FULL = "datefull";
        public final static String SOURCE = "source";
        public final static String SOURCE_URL = "sourceurl";
        public final static String TITLE = "title";
        public final static String DESCRIPTION = "description";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String IMAGEFULL = "imagefull";
    }

    /**
     * ID holds "autoid" instead of the "_id" used by most DB holders. DESC holds "desc" against
     * GetGalleryPhoto.DESC "description". GALLERYID "galleryid" is a separate key from ID.
     */
    public static class DBGalleryPhoto {

        public final static String ID = "autoid";
        public final static String GALLERYID = "galleryid";
        public final static String TITLE = "title";
        public final static String SOURCE = "source";
        public final static String PUB_DATE = "pubdate";
        public final static String SOURCE_URL = "sourceurl";
        public final static String STORE_DATE = "storedate";
        public final static String DESC = "desc";
        public final static String IMAGE = "image";
        public final static String PREVIEW = "preview";
        public final static String FULL = "full";
        public final static String PREVIEW_A = "preview_A";
        public final static String PREVIEW_B = "preview_B";
    }

    /**
     * This holder is declared final, as are GetWeather, DBWeather, DBETag and DBPush, so it cannot
     * be subclassed. The other holders can be, which changes nothing about the constants, since
     * static fields are hidden rather than overridden.
     */
    public static final class GetCurrency {

        public static final String INCR_SIGN = "incr";
        public static final String INCR_TODAY_SIGN = "incr_today";

        public static final String IMAGE = "image";
        public static final String INCR = "incr_num";
        public static final String INCR_MINUS = "minus";
        public static final String INCR_PLUS = "plus";

        public static final String CODE = "currency";
        /**
         * Going by value, TOMORROW_RATE is the plain "rate" and TODAY_RATE is "rate_today".
         * TOMORROW_TITLE is "currency_hint" and CODE is "currency".
         */
        public static final String TOMORROW_RATE = "rate";
        public static final String TODAY_RATE = "rate_today";
        public static final String TITLE = "currency_title";
        public static final String TOMORROW_TITLE = "currency_hint";
    }

    /**
     * CURRENCY_CODE holds "code", the same text as Response.CODE. RATE_TOMORROW and RATE_TODAY are
     * spelled "rateTom" and "rateToday" in camel case, unlike the underscores in GetCurrency.
     */
    public static class DBCurrency {
        public final static String ID = "_id";

        public final static String IMAGE = "image";
        public final static String INCR = "incr";

        public final static String CURRENCY_CODE = "code";
        public final static String RATE_TOMORROW = "rateTom";
        public final static String RATE_TODAY = "rateToday";
        public final static String TITLE = "title";
        public final static String TOMORROW_TITLE = "tomTitle";

        public final static String URL = "url";
        public final static String STORE_DATE = "storedate";
    }

    /**
     * IMAGE_FULL holds "image", not "image_full", just as DBGalleries.IMAGE_FULL does. STORE_DATE
     * "storedate" and STORE_DATE_TEXT "storetext" are separate keys.
     */
    public static class DBFav {
        public final static String ITEM_ID = "itemid";
        public final static String ID = "_id";
        public final static String ITEM_TYPE = "itemtype";
        public final static String TITLE = "title";
        public final static String SOURCE = "source";
        public final static String RUBRIC_NAME = "rubricname";
        public final static String IMAGE_FULL = "image";
        public final static String PUB_DATE = "pubdate";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String STORE_DATE = "storedate";
        public final static String STORE_DATE_TEXT = "storetext";
        public final static String DATE_SHORT = "dateshort";
        public final static String DATE_FULL = "datefull";
    }

    /**
     * HLS, FLASH, VIDEO_URL, IMAGE_A, IMAGE_C and IMAGE_FULL carry the same text as the DBVideo
     * fields of those names. DATE, however, is "date" here while DBVideo.DATE is "pubdate".
     */
    public static class GetVideo {

        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String SOURCE = "source";
        public static final String DESCRIPTION = "description";
        public static final String HLS = "hls";
        public static final String FLASH = "flash";
        public static final String URL = "url";
        public static final String SOURCE_URL = "sourceUrl";
        public static final String DATE = "date";
        public static final String RUBRIC_ID = "rubric_id";
        public static final String RUBRIC_TITLE = "rubric_title";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        public static final String IMAGE_FULL = "image_full";
        public static final String VIDEO_URL = "videoUrl";
        public static final String DATE_CREATED = "date_created";
        public static final String IS_LOADED = "is_loaded";
    }

    /**
     * Field names here do not always follow their values: DESCRIPTION is "preview", DATE is
     * "pubdate", VIDEO_ID is "newsid" and URL is "ext_url". SOURCE_URL keeps the camel-case
     * "sourceUrl", unlike DBNews.SOURCE_URL "sourceurl".
     */
    public static class DBVideo {

        public final static String ID = "_id";
        public final static String TITLE = "title";
        public final static String DESCRIPTION = "preview";
        public final static String SOURCE = "source";
        public final static String FROM_SITE = "from_site";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String IMAGE_FULL = "image_full";
        public final static String CATEGORY = "category";
        public final static String DATE = "pubdate";
        public final static String VIDEO_ID = "newsid";
        public final static String IS_LOADED = "is_loaded";
        public final static String HOT_NEWS = "hot_news";
        public final static String PRIORITY = "priority";
        public final static String IS_DELIM = "isdelim";
        public final static String RELATED_VIDEOS = "related_videos";
        public final static String RELATED_NEWS = "related_news";

        public final static String RUBRIC_ID = "rubric_id";
        public final static String RUBRIC_TITLE = "rubric_title";
        public final static String PARENT_RUBRIC_ID = "parent_rubric_id";
        public final static String SOURCE_URL = "sourceUrl";
        public final static String URL = "ext_url";
        public final static String VIDEO_URL = "videoUrl";
        public final static String HLS = "hls";
        public final static String FLASH = "flash";
    }

    /**
     * PARENT_ID "parent_id" and PARENT_AUTHOR "parent_author" here become "parentid" and
     * "parentauthor" in DBComments. ANSWER_CNT "answers_cnt" and AVATAR "ava" are the same in both
     * holders.
     */
    public static class GetComments {

        public static final String ID = "id";
        public static final String URL = "url";
        public static final String AUTHOR = "author";
        public static final String AVATAR = "ava";
        public static final String DATE = "date";
        public static final String TEXT = "text";
        public static final String PARENT_ID = "parent_id";
        public static final String PARENT_AUTHOR = "parent_author";
        public static final String ANSWER_CNT = "answers_cnt";
    }

    /**
     * Two id-like keys sit side by side, COMMENT_ID "comments_id" and ID "_id", along with NEWS_ID
     * "news_id" and TALK_ID "talk_id". NEWS_ID here has an underscore, unlike DBNews.NEWS_ID
     * "newsid".
     */
    public static class DBComments {
        public final static String COMMENT_ID = "comments_id";
        public final static String ID = "_id";
        public final static String URL = "url";
        public final static String AUTHOR = "author";
        public final static String AVATAR = "ava";
        public final static String DATE = "date";
        public final static String DATE_SHORT = "dateshort";
        public final static String DATE_FULL = "datefull";
        public final static String TEXT = "text";
        public final static String GROUP = "group";
        public final static String PARENT_ID = "parentid";
        public final static String PARENT_AUTHOR = "parentauthor";
        public final static String ANSWER_CNT = "answers_cnt";
        public final static String IS_OWNER = "is_owner";

        public final static String NEWS_ID = "news_id";
        /**
         * Mixing "public static final" with "public final static" has no effect, since Java
         * accepts these modifiers in any order.
         */
        public static final String TALK_ID = "talk_id";
    }

    /**
     * There are four keys here, and STORE_DATE "storedate" has the same text as the STORE_DATE of
     * many other DB holders.
     */
    public static class DBImgCache {
        public final static String ID = "_id";
        public final static String STORE_DATE = "storedate";
        public final static String SIZE = "size";
        public final static String URL = "url";
    }

    public static class DBLocality {
        public final static String ID = "_id";
        public final static String PARENT_ID = "parentid";
        public final static String NAME = "name";
        public final static String HAS_STATE = "hasstate";
        public final static String IS_CITY = "iscity";
        public final static String COUNTRY_ID = "countryid";
        public final static String STORE_DATE = "storedate";
    }

    /**
     * This holder and DBNewsTag below share their first four keys: ID, GROUP "gr", STORE_DATE and
     * PUB_DATE. They differ only in ID_STORY "idstory" against ID_TAG "idtag", and both use
     * ID_NEWS "idnews".
     */
    public static class DBStoryMain {
        public final static String ID = "_id";
        public final static String GROUP = "gr";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String ID_STORY = "idstory";
        public final static String ID_NEWS = "idnews";
    }

    public static class DBNewsTag {

        public final static String ID = "_id";
        public final static String GROUP = "gr";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String ID_TAG = "idtag";
        public final static String ID_NEWS = "idnews";
    }

    public static class DBGalleries {
        public final static String ID = "newsid";
        public final static String GROUP = "gr";
        public final static String IS_LOADED = "is_loaded";
        public final static String RUBRIC_ID = "rubricid";
        public final static String PUB_DATE = "pubdate";
        public final static String STORE_DATE = "storedate";
        public final static String TITLE = "title";
        public final static String TEXT = "text";
        public final static String IMAGE_FULL = "image";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String PHOTO_COUNT = "photocount";

        public static final String DESCRIPTION = "preview";
        public static final String URL = "ext_url";
        public static final String RAW_CONTENT = "raw_content";
        public static final String RUBRIC_NAME = "rubric_name";
    }

    /**
     * RUBRIC_ID "rubricid" follows DBNews, yet SOURCE_URL keeps "sourceUrl" in camel case.
     * STORY_NEWS holds "news", the same text as GetStories.NEWS.
     */
    public static class DBStoryBloc {
        public final static String ID = "_id";
        public final static String GROUP = "gr";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String DATE_SHORT = "dateshort";
        public final static String DATE_FULL = "datefull";
        public final static String SOURCE = "source";
        public final static String SOURCE_URL = "sourceUrl";
        public final static String TITLE = "title";
        public final static String DESCRIPTION = "description";
        public final static String IMAGE_A = "image_A";
        public final static String IMAGE_C = "image_C";
        public final static String IMAGE_FULL = "image_full";
        public final static String URL = "url";
        public final static String IS_EMERGENCY = "is_emergency";

        public final static String RUBRIC_ID = "rubricid";
        public final static String RUBRIC_TITLE = "rubric_title";
        public final static String STORY_NEWS = "news";
    }


    /**
     * This is the only holder whose id field is named _ID rather than ID, and its value is still
     * "_id". STORY_DATE, STORY_TITLE and STORY_PREVIEW hold the plain "pubdate", "title" and
     * "preview", and IS_HEADER holds "header".
     */
    public static class DBStoryBlocksRowNews {
        public final static String _ID = "_id";
        public final static String STORY_ID = "story_id";
        public final static String NEWS_ID = "newsid";

        public final static String STORY_DATE = "pubdate";
        public final static String STORY_TITLE = "title";
        public final static String STORY_PREVIEW = "preview";

        public final static String RUBRIC_NAME = "rubric_name";

        public final static String IMG_A = "image_A";
        /**
         * IMG_B holds "image_b" with a lowercase letter, while the neighbouring image keys use
         * uppercase "image_A" and "image_C". Keys are matched with case, so each must be used as
         * written.
         */
        public final static String IMG_B = "image_b";
        public final static String IMG_FULL = "image_full";
        public final static String IMG_C = "image_C";

        public final static String EMERGENCY = "is_emergency";
        public final static String PRIORITY = "priority";
        public final static String IS_HEADER = "header";
        public final static String URL = "ext_url";
    }

    /**
     * URL, ETAG and SAVED_DATE hold "url", "etag" and "date", and ETAG's text equals
     * DBArticle.ETAG.
     */
    public static final class DBETag {
        public final static String URL = "url";
        public final static String ETAG = "etag";
        public final static String SAVED_DATE = "date";
    }

    public static class DBJamUp {
        public final static String ID = "_id";
        public final static String URL = "url";
        public final static String STORE_DATE = "storedate";
        public final static String PUB_DATE = "pubdate";
        public final static String IMAGE = "image";
        public final static String CITY = "city";
        public final static String GRADE = "grade";
        public final static String COMMENT = "comment";
        public final static String TREND = "trend";
        public final static String COLOR = "color";
    }

    /**
     * DBOwnerComments holds only the "_id" key.
     */
    public static class DBOwnerComments {
        public final static String ID = "_id";
    }

    /**
     * The weather keys are mostly plain words. DESCR here is "description" while
     * DBWeather.DESCRIPTION is "descr", so field names and values swap their spellings between the
     * two holders.
     */
    public static final class GetWeather {

        public static final String URL = "url";
        public static final String DATE = "date";
        public static final String CITY = "city";
        public static final String LABEL = "label";
        public static final String DESCR = "description";
        public static final String IMAGE = "image";
        public static final String DEGREE = "degree";
        public static final String PRESSURE = "pressure";
        public static final String HUMIDITY = "humidity";
        public static final String WIND_SPEED = "wind_speed";
        public static final String WIND_DIR = "wind_dir";
        public static final String SUNRISE = "sunrise";
        public static final String SUNSET = "sunset";
    }

    /**
     * Only URL, DATE, DEGREE, LABEL and IMAGE match GetWeather by text. CITY, PRESSURE, HUMIDITY,
     * WIND_SPEED, WIND_DIR, SUNRISE and SUNSET have no field here, while PHOTO and DETAIL have
     * none in GetWeather.
     */
    public static final class DBWeather {
        public final static String URL = "url";
        public final static String ID = "_id";
        public final static String STORE_DATE = "storedate";
        public final static String DATE = "date";
        public final static String DEGREE = "degree";
        public final static String LABEL = "label";
        public final static String IMAGE = "image";
        public final static String DESCRIPTION = "descr";
        public static final String PHOTO = "photo";
        public static final String DETAIL = "detail";
    }

    /**
     * CONTENT_TYPE and CONTENT_ID use underscores, "content_type" and "content_id", beside ID
     * "_id".
     */
    public static final class DBPush {
        public final static String CONTENT_TYPE = "content_type";
        public final static String CONTENT_ID = "content_id";
        public final static String ID = "_id";
    }

    /**
     * This holder has two keys, CONTENT "content" and ID "_id", and that ID text matches the ID of
     * most DB holders.
     */
    public static class DBResponse {
        public final static String CONTENT = "content";
        public final static String ID = "_id";
    }
}
