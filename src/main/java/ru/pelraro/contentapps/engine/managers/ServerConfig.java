package ru.pelraro.contentapps.engine.managers;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the engine's request and page addresses: query parameters are appended to the given
 * address in the order given.
 */
public final class ServerConfig {

    /** The engine's server (a setting: this machine; a test points it at its own server). */
    public static String API_ROOT = "http://localhost:8080";

    private ServerConfig() {
    }

    public static String getApiRoot() {
        return API_ROOT;
    }

    /** An article's comments (news_id, count). */
    public static String getCommentsUrl() {
        return API_ROOT + "/api/comments";
    }

    /** A rubric page's news (rubric_id, parent_id, date range). */
    public static String getRubricNewsUrl() {
        return API_ROOT + "/api/rubric_news";
    }

    /** The hot news list (to_date). */
    public static String getHotNewsUrl() {
        return API_ROOT + "/api/hot_news";
    }

    /** A tag's news (tag_id, to_date). */
    public static String getTagNewsUrl() {
        return API_ROOT + "/api/tag_news";
    }

    /** The rubric list. */
    public static String getRubricsUrl() {
        return API_ROOT + "/api/rubrics";
    }

    /** The video rubric list. */
    public static String getVideoRubricsUrl() {
        return API_ROOT + "/api/video_rubrics";
    }

    /** The city at a place (lat, lon). */
    public static String getCityByLocationUrl() {
        return API_ROOT + "/api/city_by_location";
    }

    /** The complaint about a comment (comment_id). */
    public static String getCommentComplaintUrl() {
        return API_ROOT + "/api/comment_complaint";
    }

    /** The video list (count, rubric_id, date range). */
    public static String getVideoUrl() {
        return API_ROOT + "/api/videos";
    }

    /** The main page's video feed. */
    public static String getMainPageForVideoUrl() {
        return API_ROOT + "/api/main_page/videos";
    }

    /** An article's full text (id). */
    public static String getArticleUrl() {
        return API_ROOT + "/api/article";
    }

    /** A gallery with its photos (id). */
    public static String getGalleryUrl() {
        return API_ROOT + "/api/gallery";
    }

    /** One video article (id). */
    public static String getArticleVideoUrl() {
        return API_ROOT + "/api/video";
    }

    /** The object (id and type) behind a link (url). */
    public static String getObjectIdUrl() {
        return API_ROOT + "/api/object_id";
    }

    /** The address with one more value of the query parameter; values already there stay. */
    public static Uri buildMultiValueUrl(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build();
    }

    public static Uri buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    /** Pairs of key and value, in order: toMap("news_id", "5", "count", "1"). */
    public static Map<String, String> toMap(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Uri toUri(String url) {
        return Uri.parse(url);
    }

    /** The gallery list (rubric_id, to_date). */
    public static String getGalleriesUrl() {
        return API_ROOT + "/api/galleries";
    }

    /** The search results (query, page, count, ctype). */
    public static String getSearchUrl() {
        return API_ROOT + "/api/search";
    }

    /** The main page's blocks (page). */
    public static String getMainPageUrl() {
        return API_ROOT + "/api/main_page";
    }

    /** One story's news (story_id, source_id, to_date). */
    public static String getStoryUrl() {
        return API_ROOT + "/api/story";
    }

    /** A comment's thread (news_id, comment_id and the paging keys). */
    public static String getTalksUrl() {
        return API_ROOT + "/api/talks";
    }

    /** One infographic (id). */
    public static String getInfographicUrl() {
        return API_ROOT + "/api/infographic";
    }

    /** The story list (rubric_id, to_date, from_date): each story with its news. */
    public static String getStoriesUrl() {
        return API_ROOT + "/api/stories";
    }
}
