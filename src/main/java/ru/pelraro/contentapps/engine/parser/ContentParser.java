package ru.pelraro.contentapps.engine.parser;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase;

/**
 * The engine's content parser under the name its later callers use (the database manager, the
 * loaders, the push listener): JSONParserBase plus the forms that fill a bean the caller holds.
 */
public class ContentParser extends JSONParserBase {

    private static final ContentParser INSTANCE = new ContentParser();

    public static ContentParser getInstance() {
        return INSTANCE;
    }

    /**
     * Fills a list item from an article's JSON when the article has no text to show: id, rubric,
     * title, preview, images, date and source, under the keys parseArticle reads.
     */
    public void fillArticle(JSONObject js, RubricPageNews news) throws JSONException {
        if (news == null) {
            return;
        }
        news.setNewsId(js.getLong("id"));
        news.setRubricId(js.optLong("rubric_id"));
        news.setTitle(Html.fromHtml(js.optString("title")).toString());
        news.setPreviewText(Html.fromHtml(js.optString("textPreview")).toString());
        news.setPubDate(js.optLong("date") * 1000);
        news.setSource(js.optString("source"));
        news.setSourceUrl(js.optString("sourceUrl"));
        news.setUrl(js.optString("url"));
        news.setImageA(js.optString("image_A"));
        news.setImageC(js.optString("image_C"));
        news.setImageFull(js.optString("image_full"));
        news.setStoreDate(System.currentTimeMillis());
    }

    /** A news list row (NewsBloc and its kinds, e.g. hot news) from a list item's JSON, under fillArticle's keys. */
    public void fillNewsBloc(JSONObject js, NewsBloc news) throws JSONException {
        if (news == null) {
            return;
        }
        // the row's key (_id) is the news id too, so each item is a row of its own
        news.setId(js.getLong("id"));
        news.setNewsId(js.getLong("id"));
        news.setRubricId(js.optLong("rubric_id"));
        news.setTitle(Html.fromHtml(js.optString("title")).toString());
        news.setPreviewText(Html.fromHtml(js.optString("textPreview")).toString());
        news.setPubDate(js.optLong("date") * 1000);
        news.setSource(js.optString("source"));
        news.setSourceUrl(js.optString("sourceUrl"));
        news.setUrl(js.optString("url"));
        news.setImageA(js.optString("image_A"));
        news.setImageC(js.optString("image_C"));
        news.setImageFull(js.optString("image_full"));
        news.setStoreDate(System.currentTimeMillis());
    }

    public ArticleVideoBean parseArticleVideo(JSONObject js, ArticleVideoBean video) {
        return parseVideo(js, video);
    }

    public GalleriesBloc parseGallery(JSONObject js, GalleriesBloc gallery) throws JSONException {
        return parseGalleriesBloc(js, gallery);
    }
}
