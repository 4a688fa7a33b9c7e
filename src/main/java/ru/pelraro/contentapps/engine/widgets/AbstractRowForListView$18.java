/*
 * Handles a tapped link by asking the server what object the URL points to and opening the
 * matching screen. open starts a background task that calls resolveUrl and, on success,
 * openUrlType. resolveUrl stores the resolved id and type in the instance fields, and openUrlType
 * reads them, so the two must run in that order for the same URL.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.ArticleUrlChecker;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.interfaces.UrlHandler;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.webimage.WebFetcher;

final class AbstractRowForListView$18 implements UrlHandler {
    /**
     * Set by resolveUrl to the object id from the server reply, or to -1 when the reply has none.
     */
    long articleId = 0;
    ArticleUrlChecker.UrlType urlType;

    @Override
    public void open(Callback callback, final Context context, final String url) {
        new AbstractRowForListView$18$1(this, url, context, callback).execute(new Void[0]);
    }

    /**
     * Sends the URL as the url parameter to the object-id endpoint and reads id and type from the
     * JSON reply. Returns true only for an internal type with an id above 0 that differs from the
     * article currently shown. For example, a reply without an id gives -1 and EXTERNAL, so false,
     * and an id of 42 while article 42 is open also gives false. Any failure, whether in the
     * network or the JSON, yields false.
     */
    public boolean resolveUrl(String url, Context context) {
        try {
            Map<String, String> urls = new HashMap<>();
            urls.put("url", url);
            String urlstring = WebFetcher.fetchString(ServerConfig.buildUrl(ServerConfig.getObjectIdUrl(), urls).toString());
            JSONObject responseObj = new JSONObject(urlstring);
            long currentArticleId = 0;
            if (context instanceof ArticleBase) {
                currentArticleId = ((ArticleBase) context).getNewsId();
            }
            this.articleId = responseObj.optLong("id", -1);
            this.urlType = ArticleUrlChecker.UrlType.EXTERNAL;
            // A type is read only for a non-negative id; otherwise the link stays EXTERNAL.
            if (this.articleId >= 0) {
                this.urlType = ArticleUrlChecker.UrlType.formApiType(responseObj.optString("type", ""));
            }
            return this.urlType != ArticleUrlChecker.UrlType.EXTERNAL && this.articleId > 0 && this.articleId != currentArticleId;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Starts the screen for the resolved type, using the articleId stored by resolveUrl. Any type
     * without a case, EXTERNAL included, opens the original URL in the web view. Always returns
     * true.
     */
    public boolean openUrlType(String url, Context context, ArticleUrlChecker.UrlType type) {
        // Article launches finish the current screen only when it is an article screen that
        // reports itself as the parent context.
        boolean finishCurrent = (context instanceof ArticleBase) && ((ArticleBase) context).isParentContext();
        switch (type) {
            case NEWS_ID:
                new ArticleBase.ArticleLauncher(context, this.articleId, ArticleArray.ArticleType.TEXT).setFinishCurrent(finishCurrent).start();
                break;
            case VIDEO_ID:
                new ArticleBase.ArticleLauncher(context, this.articleId, ArticleArray.ArticleType.VIDEO).setFinishCurrent(finishCurrent).start();
                break;
            case GALLERY_ID:
                new ArticleBase.ArticleLauncher(context, this.articleId, ArticleArray.ArticleType.GALLERY).setFinishCurrent(finishCurrent).start();
                break;
            case INFOGRAPHICS_ID:
                GalleryBase.launchGalleryWithObjects(context, null, "из превью новости", 3, this.articleId, true, 0, -1L);
                break;
            case STORY_ID:
                StoryMainPage.start(context, this.articleId);
                break;
            case RUBRIC_ID:
                // An unknown rubric id opens nothing. A known one is stored as the last page,
                // using its index in the sorted list, and then the block screen is shown.
                RubricBase rubricBase = SortedRubrics.getInstance().findRubric(this.articleId);
                if (rubricBase != null) {
                    SettingsManager.getInstance().setLastPage(SortedRubrics.getInstance().indexOf(rubricBase));
                    MainBlocksActivity.startShowingBlocks(context);
                    break;
                }
                break;
            case MAIN_PAGE:
                // The main page is stored as page 0 before the block screen opens.
                SettingsManager.getInstance().setLastPage(0);
                MainBlocksActivity.startShowingBlocks(context);
                break;
            default:
                StandAloneWebViewActivity.start(context, url, 0, -1, false);
        }
        return true;
    }
}
