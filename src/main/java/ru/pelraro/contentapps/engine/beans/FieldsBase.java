/*
 * Holds the string keys used for reading and writing records, grouped into nested static classes.
 * Each group covers one kind of payload: the Response and Get* groups name one set of keys and the
 * DB* groups another, and many fields appear in both under different spellings. Every member is a
 * public static final String set from a literal, so each is a compile-time constant that Java
 * copies into every class that reads it. Changing a value therefore only reaches code that is
 * recompiled. No group holds state or methods, and no call order is needed.
 */
package ru.pelraro.contentapps.engine.beans;

/**
 * Only a namespace for the nested groups; it is public and not final, so it can still be
 * instantiated or extended, though it has no fields of its own.
 */
public class FieldsBase {

    /**
     * Keys shared across top-level replies. RESULT has the same value as GetMainPage.RESULT, so
     * either constant finds the same entry.
     */
    public static class Response {
        public static final String RESULT = "result";
        public static final String ERROR = "error";
        public static final String ITEMS_TOTAL = "items_total";
    }

    /**
     * Two keys only; ID is "_id", the same value as DBNews.ID, DBArticle.ID, DBStoryMain.ID,
     * DBStoryBloc.ID and DBVideo.ID, so these groups all name their identifier field the same way.
     */
    public static class DBResponse {
        public static final String ID = "_id";
        public static final String CONTENT = "content";
    }

    /**
     * The largest DB group. GROUP and GROUP_SUB are separate keys, and GROUP's value "gr" is also
     * used by DBGalleries, DBStoryMain and DBStoryBloc.
     */
    public static class DBNews {
        public static final String GROUP = "gr";
        public static final String GROUP_SUB = "grsub";

        /**
         * ID ("_id") and NEWS_ID ("newsid") are separate keys, so one record can carry both; do
         * not use one in place of the other.
         */
        public static final String ID = "_id";
        public static final String NEWS_ID = "newsid";
        public static final String PUB_DATE = "pubdate";
        public static final String STORE_DATE = "storedate";
        public static final String RUBRIC_ID = "rubricid";
        public static final String PARENT_ID = "parentid";
        /**
         * IMAGE_FULL here is "image_full", but DBGalleries.IMAGE_FULL is "image". Code that moves
         * values between the two groups must use each group's own constant, not a shared literal.
         */
        public static final String IMAGE_FULL = "image_full";
        public static final String IMAGE_A = "image_A";
        public static final String IMAGE_C = "image_C";
        /**
         * The constant is named URL, but its value is "ext_url"; DBGalleries.URL and DBVideo.URL
         * share that value, while DBStoryBloc.URL is plain "url".
         */
        public static final String URL = "ext_url";
        public static final String TITLE = "title";
        public static final String PREVIEW = "preview";
        public static final String PRIORITY = "priority";

        public static final String RUBRIC_NAME = "rubricname";
        public static final String DATE = "date";
        public static final String SOURCE = "source";
        /**
         * All lowercase "sourceurl"; DBStoryBloc and DBVideo spell it "sourceUrl". String keys
         * compare case-sensitively, so the two spellings are distinct keys.
         */
        public static final String SOURCE_URL = "sourceurl";
        public static final String CTYPE = "ctype";

        /**
         * IS_EMERGENCY keeps an underscore while IS_MAIN and IS_DELIM do not; each value must be
         * used exactly as written.
         */
        public static final String IS_EMERGENCY = "is_emergency";
        public static final String IS_MAIN = "ismain";
        public static final String IS_DELIM = "isdelim";

        /**
         * LOADED is "loaded", while DBGalleries, DBVideo and the Get* groups use "is_loaded" for
         * their IS_LOADED constants.
         */
        public static final String LOADED = "loaded";
        /**
         * "photo_count" with an underscore; DBGalleries.PHOTO_COUNT is "photocount", so the two
         * groups do not share this key.
         */
        public static final String PHOTO_COUNT = "photo_count";

        public static final String SECTION = "section";
        public static final String SECTION_FIRST = "sectionfirst";
        public static final String QUERY = "query";

        public static final String POSITION_IN_SECTION = "position_in_section";
        public static final String ITEMS_COUNT = "items_count";

        public static final String BIG_TYPE = "big_type";
    }

    /**
     * The only nested group declared final, so it cannot be subclassed; the others can.
     */
    public static final class DBPush {
        public static final String CONTENT_ID   = "content_id";
        public static final String CONTENT_TYPE = "content_type";
    }

    /**
     * Comment keys. Several values differ from similarly named keys elsewhere, so look up each
     * value rather than assuming it.
     */
    public static class DBComments {
        public static final String TALK_ID     = "talk_id";
        /**
         * The constant is COMMENT_ID, but its value is plural: "comments_id".
         */
        public static final String COMMENT_ID  = "comments_id";
        /**
         * "news_id" with an underscore, unlike DBNews.NEWS_ID which is "newsid".
         */
        public static final String NEWS_ID     = "news_id";
        public static final String AVATAR      = "ava";
        public static final String AUTHOR      = "author";
        public static final String DATE        = "date";
        /**
         * "parentid" here, but GetComments.PARENT_ID is "parent_id". Moving a comment between the
         * two groups needs both constants.
         */
        public static final String PARENT_ID   = "parentid";
        /**
         * Spaced differently from its neighbours but an ordinary constant; its value
         * "parentauthor" pairs with GetComments.PARENT_AUTHOR "parent_author".
         */
        public static final String PARENT_AUTHOR= "parentauthor";
        public static final String TEXT        = "text";
        public static final String ANSWER_CNT  = "answers_cnt";
        public static final String URL         = "url";
        /**
         * Has no counterpart in GetComments, so any value under this key is set outside that
         * group's key set.
         */
        public static final String IS_OWNER    = "is_owner";
    }

    /**
     * COMMENTS_COUNT is camel-case "commentsCount" here but "comments_count" in GetArticle; the
     * two groups never share this key.
     */
    public static class DBArticle {
        public static final String ID               = "_id";
        public static final String COMMENTS_COUNT   = "commentsCount";
    }

    /**
     * Gallery record keys. ID is "newsid", not "_id", so it has the same value as DBNews.NEWS_ID
     * and DBVideo.VIDEO_ID.
     */
    public static class DBGalleries {
        public static final String GROUP        = "gr";
        public static final String ID           = "newsid";
        public static final String STORE_DATE   = "storedate";
        public static final String PUB_DATE     = "pubdate";
        public static final String RUBRIC_ID    = "rubricid";
        /**
         * "image", unlike the "image_full" used for IMAGE_FULL in DBNews, DBStoryBloc and DBVideo.
         */
        public static final String IMAGE_FULL   = "image";
        public static final String IMAGE_A      = "image_A";
        public static final String IMAGE_C      = "image_C";
        public static final String URL          = "ext_url";
        public static final String PHOTO_COUNT  = "photocount";
        public static final String RAW_CONTENT  = "raw_content";
        public static final String TITLE        = "title";
        /**
         * The constant is DESCRIPTION, but its value is "preview", the same as DBNews.PREVIEW and
         * DBVideo.DESCRIPTION.
         */
        public static final String DESCRIPTION  = "preview";
        public static final String TEXT         = "text";
        public static final String IS_LOADED    = "is_loaded";
    }

    /**
     * Keys for another record kind. It has no "_id" constant; ITEM_ID together with ITEM_TYPE
     * names an item of any kind.
     */
    public static class DBFav {
        public static final String ITEM_ID      = "itemid";
        public static final String ITEM_TYPE    = "itemtype";
        public static final String PUB_DATE     = "pubdate";
        public static final String RUBRIC_NAME  = "rubricname";
        public static final String SOURCE       = "source";
    }

    /**
     * ID here is "autoid", the only group that uses that value. GALLERYID ("galleryid") is a
     * separate key holding a gallery's identifier.
     */
    public static class DBGalleryPhoto {
        public static final String ID           = "autoid";
        public static final String GALLERYID    = "galleryid";
        public static final String PUB_DATE     = "pubdate";
        public static final String STORE_DATE   = "storedate";
        public static final String IMAGE        = "image";
        public static final String FULL         = "full";
        public static final String PREVIEW      = "preview";
        public static final String PREVIEW_A    = "preview_A";
        public static final String PREVIEW_B    = "preview_B";
        public static final String SOURCE       = "source";
        public static final String SOURCE_URL   = "sourceurl";
        public static final String TITLE        = "title";
        /**
         * "desc", whereas GetGalleryPhoto.DESC is "description"; copying between the groups must
         * go through both constants.
         */
        public static final String DESC         = "desc";
    }

    /**
     * Four keys. ID_STORY and ID_NEWS are separate from ID ("_id").
     */
    public static class DBStoryMain {
        public static final String ID           = "_id";
        public static final String GROUP        = "gr";
        public static final String ID_STORY     = "idstory";
        public static final String ID_NEWS      = "idnews";
    }

    /**
     * STORY_NEWS has the value "news", the same as GetStories.NEWS.
     */
    public static class DBStoryBloc {
        public static final String GROUP        = "gr";
        public static final String STORY_NEWS   = "news";
        public static final String ID           = "_id";
        /**
         * DATE_FULL and DATE_SHORT are separate from PUB_DATE and STORE_DATE, so this group names
         * four date keys.
         */
        public static final String DATE_FULL    = "datefull";
        public static final String DATE_SHORT   = "dateshort";
        public static final String PUB_DATE     = "pubdate";
        public static final String STORE_DATE   = "storedate";
        public static final String IMAGE_FULL   = "image_full";
        public static final String IMAGE_A      = "image_A";
        public static final String IMAGE_C      = "image_C";
        public static final String DESCRIPTION  = "description";
        public static final String TITLE        = "title";
        public static final String URL          = "url";
        public static final String RUBRIC_ID    = "rubricid";
        public static final String RUBRIC_TITLE = "rubric_title";
        public static final String IS_EMERGENCY = "is_emergency";
        public static final String SOURCE       = "source";
        /**
         * "sourceUrl" in camel case, matching DBVideo and the Get* groups but not
         * DBNews.SOURCE_URL ("sourceurl").
         */
        public static final String SOURCE_URL   = "sourceUrl";
    }

    /**
     * STORY_ID and IS_HEADER are the only keys here; IS_HEADER's value is "header", without the
     * "is_" prefix.
     */
    public static class DBStoryBlocksRowNews {
        public static final String STORY_ID     = "story_id";
        public static final String IS_HEADER    = "header";
    }

    /**
     * VIDEO_ID is "newsid" and ID is "_id", so a video record can carry both, as a DBNews record
     * can.
     */
    public static class DBVideo  {
        public static final String CATEGORY         = "category";
        public static final String ID               = "_id";
        public static final String VIDEO_ID         = "newsid";
        public static final String TITLE            = "title";
        public static final String URL              = "ext_url";
        public static final String SOURCE           = "source";
        /**
         * The constant is DATE, but its value is "pubdate", so it finds the same entry as
         * DBNews.PUB_DATE.
         */
        public static final String DATE             = "pubdate";
        public static final String IMAGE_C          = "image_C";
        public static final String IMAGE_A          = "image_A";
        public static final String IMAGE_FULL       = "image_full";
        /**
         * PARENT_RUBRIC_ID uses underscores ("parent_rubric_id") while RUBRIC_ID beside it is
         * "rubricid".
         */
        public static final String PARENT_RUBRIC_ID = "parent_rubric_id";
        public static final String RUBRIC_ID        = "rubricid";
        public static final String RUBRIC_TITLE     = "rubric_title";
        /**
         * DESCRIPTION resolves to "preview", the same value as DBGalleries.DESCRIPTION and
         * DBNews.PREVIEW.
         */
        public static final String DESCRIPTION      = "preview";
        public static final String FLASH            = "flash";
        public static final String HLS              = "hls";
        /**
         * Same value "isdelim" as DBNews.IS_DELIM.
         */
        public static final String IS_DELIM        = "isdelim";
        public static final String RELATED_NEWS     = "related_news";
        public static final String RELATED_VIDEOS   = "related_videos";
        public static final String SOURCE_URL       = "sourceUrl";
        public static final String VIDEO_URL        = "videoUrl";
        /**
         * "hot_news" is also the value of GetArticle.HOT_NEWS and GetMainPage.HOT.
         */
        public static final String HOT_NEWS         = "hot_news";
        public static final String PRIORITY         = "priority";
        public static final String IS_LOADED        = "is_loaded";
    }


    /**
     * Reply keys for video. Pair each with its DBVideo constant by meaning, not by value: here ID
     * is "id" and RUBRIC_ID is "rubric_id", while DBVideo uses "_id"/"newsid" and "rubricid".
     */
    public static class GetVideo {
        public static final String ID             = "id";
        public static final String TITLE          = "title";
        public static final String URL            = "url";
        public static final String SOURCE_URL     = "sourceUrl";
        public static final String SOURCE         = "source";
        public static final String DESCRIPTION    = "description";
        public static final String DATE           = "date";
        /**
         * DATE_CREATED is a separate key from DATE; DBVideo has no constant with this value.
         */
        public static final String DATE_CREATED   = "date_created";
        public static final String IMAGE_FULL     = "image_full";
        public static final String IMAGE_C        = "image_C";
        public static final String IMAGE_A        = "image_A";
        public static final String RUBRIC_ID      = "rubric_id";
        public static final String RUBRIC_TITLE   = "rubric_title";
        public static final String FLASH          = "flash";
        public static final String HLS            = "hls";
        public static final String VIDEO_URL      = "videoUrl";
        public static final String IS_LOADED      = "is_loaded";

    }

    /**
     * The Get* groups spell parent keys with underscores ("parent_id", "parent_author"), while
     * DBComments joins them.
     */
    public static class GetComments {
        public static final String ID               = "id";
        public static final String AVATAR           = "ava";
        public static final String AUTHOR           = "author";
        public static final String DATE             = "date";
        public static final String PARENT_ID        = "parent_id";
        public static final String PARENT_AUTHOR    = "parent_author";
        public static final String TEXT             = "text";
        public static final String ANSWER_CNT       = "answers_cnt";
        public static final String URL              = "url";

    }

    /**
     * PHOTO_PREVIEW is "image_preview", while PREVIEW_A and PREVIEW_B keep the bare
     * "preview_A"/"preview_B" values that DBGalleryPhoto also uses.
     */
    public static class GetGalleryPhoto {
        public static final String ID               = "id";
        public static final String TITLE            = "title";
        public static final String DESC             = "description";
        public static final String DATE             = "date";
        public static final String PHOTO_SOURCE     = "source";
        public static final String PHOTO_SOURCEURL  = "sourceUrl";
        public static final String PHOTO_PREVIEW    = "image_preview";
        public static final String PREVIEW_A        = "preview_A";
        public static final String PREVIEW_B        = "preview_B";
        public static final String PHOTO_IMAGE      = "image";
        public static final String PHOTO_FULL       = "image_full";
        /**
         * "original", the same value as GetArticle.INFOGRAPHIC_IMAGE_ORIGIN.
         */
        public static final String ORIGINAL         = "original";
        /**
         * "photo_list" is also GetArticle.PHOTO_ARRAY, so both constants find the same entry.
         */
        public static final String PHOTOLIST        = "photo_list";
    }


    /**
     * IMAGEFULL has no underscore in its name but the usual "image_full" value.
     */
    public static class GetInfographics {
        public static final String ID               = "id";
        public static final String TITLE            = "title";
        public static final String DESC             = "description";
        public static final String URL              = "url";
        public static final String DATE             = "date";
        public static final String IMAGE_A          = "image_A";
        public static final String IMAGEFULL        = "image_full";
        public static final String SOURCE          = "source";
        public static final String SOURCE_URL      = "sourceUrl";
    }

    /**
     * Reply keys for a single article. Several constants here share a value, so they are
     * interchangeable wherever they are passed; their names are the only difference.
     */
    public static class GetArticle {
        /**
         * ID, INFOGRAPHICS_ID and GALLERY_ID all equal "id", and EXT_URL equals "url", the same
         * value as GetMainPage.STORY_URL.
         */
        public static final String ID                  = "id";
        public static final String TITLE               = "title";
        public static final String TEXT                = "text";
        public static final String DATE                = "date";
        /**
         * RUBRIC_NAME has the value "rubric_title", and RUBRIC_ID and ID_RUBRIC both equal
         * "rubric_id"; a lookup with either constant returns the same value.
         */
        public static final String RUBRIC_NAME         = "rubric_title";
        public static final String RUBRIC_ID           = "rubric_id";
        public static final String ID_RUBRIC           = "rubric_id";
        public static final String SOURCE              = "source";
        public static final String SOURCE_URL          = "sourceUrl";
        public static final String IMAGE_FULL          = "image_full";
        public static final String IMAGE_A             = "image_A";
        public static final String IMAGE_C             = "image_C";
        public static final String IS_LOADED           = "is_loaded";
        public static final String PHOTOS              = "photos";
        public static final String STORIES             = "story_news";
        public static final String NEWS_IN_THEME       = "theme_news";
        public static final String INFOGRAPHIC         = "infographics";
        public static final String INFOGRAPHICS_ID     = "id";
        /**
         * The INFOGRAPHIC_ image constants reuse the values of the gallery-photo keys: "preview",
         * "original", "preview_A", "preview_B".
         */
        public static final String INFOGRAPHIC_PREVIEW = "preview";
        public static final String INFOGRAPHIC_IMAGE_ORIGIN  = "original";
        public static final String INFOGRAPHIC_IMAGE_A = "preview_A";
        public static final String INFOGRAPHIC_IMAGE_B = "preview_B";
        public static final String GALLERY             = "gallery";
        /**
         * GALLERY_COUNT is "photo_count", the same as GetGalleries.PHOTO_COUNT and
         * DBNews.PHOTO_COUNT.
         */
        public static final String GALLERY_COUNT       = "photo_count";
        public static final String GALLERY_ID          = "id";
        public static final String EDITOR_VIDEO        = "editor_video";
        public static final String RELATED_VIDEOS      = "related_videos";
        public static final String PRIORITY            = "priority";
        /**
         * Kept with its value "rb"; no other constant here uses that value.
         */
        public static final String RB                  = "rb";
        public static final String COMMENTS_COUNT      = "comments_count";
        /**
         * IS_COMMENTS has the value "has_comments", not "is_comments". COMMENTS_COUNT above is a
         * separate key.
         */
        public static final String IS_COMMENTS         = "has_comments";
        public static final String EXT_URL             = "url";
        public static final String  PHOTO_ARRAY        = "photo_list";
        public static final String HOT_STORY           = "hot_story";
        public static final String HOT_NEWS            = "hot_news";
        /**
         * "textPreview" is shared with GetNews.PREVIEW and GetMainPage.HOT_PREVIEW /
         * CATEGORIES_PREVIEW.
         */
        public static final String TEXT_PREVIEW        = "textPreview";
    }


    /**
     * Keys for a main-page reply. Each section has a container key (HOT, CATEGORIES, GALLERY,
     * VIDEOS) followed by prefixed item keys. The prefixes only group the names: STORY_ID, HOT_ID,
     * CATEGORIES_ID and GALLERY_ID are all "id".
     */
    public static class GetMainPage {


        public static final String RESULT                   = "result";
        public static final String IS_EMERGENCY             = "is_emergency";

        public static final String STORY_ID                 = "id";
        public static final String STORY_TITLE              = "title";
        public static final String STORY_DESCRIPTION        = "description";
        public static final String STORY_URL                = "url";
        public static final String STORY_IMAGE_A            = "image_A";
        public static final String STORY_IMAGE_C            = "image_C";
        public static final String STORY_IMAGE_FULL         = "image_full";
        public static final String STORY_DATE               = "date";

        /**
         * The container key is "hot_news", while HOT_STORY is the separate key "hot_story".
         */
        public static final String HOT                      = "hot_news";
        public static final String HOT_ID                   = "id";
        public static final String HOT_STORY                = "hot_story";
        public static final String HOT_TITLE                = "title";
        public static final String HOT_PREVIEW              = "textPreview";
        public static final String HOT_URL                  = "url";
        public static final String HOT_SOURCE               = "source";
        public static final String HOT_SOURCE_URL           = "sourceUrl";
        public static final String HOT_RUBRIC_ID            = "rubric_id";
        public static final String HOT_DATE                 = "date";
        public static final String HOT_IMAGE_A              = "image_A";
        public static final String HOT_IMAGE_C              = "image_C";
        public static final String HOT_IMAGE_FULL           = "image_full";
        public static final String HOT_PRIORITY             = "priority";

        /**
         * CATEGORIES has the value "categories_main", and CATEGORIES_RUBRIC_PAGE ("rubrics") is a
         * separate nested key.
         */
        public static final String CATEGORIES                 = "categories_main";
        public static final String CATEGORIES_ID              = "id";
        public static final String CATEGORIES_TITLE           = "title";
        public static final String CATEGORIES_PREVIEW         = "textPreview";
        public static final String CATEGORIES_URL             = "url";
        public static final String CATEGORIES_SOURCE          = "source";
        public static final String CATEGORIES_SOURCE_URL      = "sourceUrl";
        public static final String CATEGORIES_RUBRIC_ID       = "rubric_id";
        public static final String CATEGORIES_RUBRIC_NAME     = "rubric_title";
        public static final String CATEGORIES_DATE            = "date";
        public static final String CATEGORIES_IMAGE_A         = "image_A";
        public static final String CATEGORIES_IMAGE_C         = "image_C";
        public static final String CATEGORIES_IMAGE_FULL      = "image_full";
        public static final String CATEGORIES_PRIORITY        = "priority";
        public static final String CATEGORIES_RUBRIC_PAGE     = "rubrics";
        /**
         * CATEGORIES_PARENT_ID equals CATEGORIES_ID ("id"), and CATEGORIES_PARENT_NAME matches
         * GetRubrics.NAME ("name").
         */
        public static final String CATEGORIES_PARENT_ID       = "id";
        public static final String CATEGORIES_PARENT_NAME     = "name";

        public static final String GALLERY                  = "galleries";
        public static final String GALLERY_ID               = "id";
        public static final String GALLERY_TITLE            = "title";
        public static final String GALLERY_PHOTO_COUNT      = "photo_count";
        public static final String GALLERY_IMAGE_A          = "image_A";
        public static final String GALLERY_IMAGE_C          = "image_C";
        public static final String GALLERY_IMAGE_FULL       = "image_full";

        /**
         * The constant is plural, but its value is singular: "video".
         */
        public static final String VIDEOS                   = "video";

    }

    /**
     * EMERGENCY has the value "is_emergency", and NEWS ("news") matches DBStoryBloc.STORY_NEWS.
     */
    public static class GetStories {
        public static final String ID                       = "id";
        public static final String TITLE                    = "title";
        public static final String DESCRIPTION              = "description";
        public static final String URL                      = "url";
        public static final String SOURCE                   = "source";
        public static final String SOURCE_URL               = "sourceUrl";
        public static final String DATE                     = "date";
        public static final String RUBRIC_ID                = "rubric_id";
        public static final String RUBRIC_TITLE             = "rubric_title";
        public static final String IMAGE_A                  = "image_A";
        public static final String IMAGE_C                  = "image_C";
        public static final String IMAGE_FULL               = "image_full";
        public static final String EMERGENCY                = "is_emergency";
        public static final String NEWS                     = "news";
    }

    /**
     * TEXT ("text") and DESCRIPTION ("description") are separate keys, unlike DBGalleries, which
     * has TEXT and DESCRIPTION as "text" and "preview".
     */
    public static class GetGalleries {
        public static final String ID                       = "id";
        public static final String TITLE                    = "title";
        public static final String TEXT                     = "text";
        public static final String URL                      = "url";
        public static final String PHOTO_COUNT              = "photo_count";
        public static final String DATE                     = "date";
        public static final String DESCRIPTION              = "description";
        public static final String RUBRIC_ID                = "rubric_id";
        public static final String IMAGE_A                  = "image_A";
        public static final String IMAGE_C                  = "image_C";
        public static final String IMAGE_FULL               = "image_full";
    }

    /**
     * Several values differ from their DBNews counterparts: IS_MAIN is "is_main" against "ismain",
     * PREVIEW is "textPreview" against "preview", and RUBRIC_ID is "rubric_id" against "rubricid".
     * CTYPE is the only one of these with the same value in both.
     */
    public static class GetNews {
        public static final String ID                       = "id";
        public static final String TITLE                    = "title";
        public static final String RUBRIC_NAME              = "rubric_title";
        public static final String RUBRIC_ID                = "rubric_id";
        public static final String IS_MAIN                  = "is_main";
        public static final String DATE                     = "date";
        public static final String SOURCE                   = "source";
        public static final String SOURCE_URL               = "sourceUrl";
        public static final String IMAGE_A                  = "image_A";
        public static final String IMAGE_C                  = "image_C";
        public static final String IMAGE_FULL               = "image_full";
        public static final String CTYPE                    = "ctype";
        public static final String PREVIEW                  = "textPreview";
        public static final String IS_LOADED                = "is_loaded";
    }


    /**
     * Two keys whose values match GetMainPage.CATEGORIES_PARENT_ID and CATEGORIES_PARENT_NAME.
     */
    public static class GetRubrics {
        public static final String ID                       = "id";
        public static final String NAME                     = "name";
    }


 }
