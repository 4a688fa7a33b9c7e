/*
 * Loads one or more rubrics, the main page (-1) and "My feed" (-2) into the database, and
 * optionally the full articles behind them. It reports a result code for each rubric to
 * RefreshLoadHelper.NEWS. onPreExecute captures every id. doInBackground loops over the ids and
 * emits publishProgress pairs of (value, state). A negative state is a stage marker for the
 * listener, while a non-negative state is the result code for the rubric id in the first value.
 * onProgressUpdate dispatches these pairs on the UI thread, releasing each rubric exactly once.
 * The listener also receives counts and indexes for progress, and finally onComplete.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.vellavio.mailnews.utils.Utils;

/**
 * Класс загрузки с сайта конкретной рубрики либо круга рубрик (Моя лента).
 * Предусмотрена загрузка главной рубрики. Используется для догрузки (refresh=true) и подгрузки
 * (refresh=false). Используется совместно с {@link ru.vellavio.mailnews.managers.RefreshLoadHelper RefreshLoadHelper}
 */
public class NewsLoader extends AsyncTask<Void, Long, Void> {
    private List<Long> rubricIds;
    private int rubricIdsCount;
    /**
     * Stage markers are negative so they cannot collide with result codes 0 to 3 in the second
     * progress value. Rubric ids -1 and -2 only ever appear in the first value, so they are not
     * confused with these markers.
     */
    private static final long RUBRIC_COUNT_CALCULATE = -1;
    private static final long RUBRIC_LOAD = -2;
    private static final long NEWS_COUNT_CALCULATE = -3;
    private static final long NEWS_LOAD = -4;

    private long toDateUNIX;
    private long fromDateUNIX;
    private boolean refresh;
    private boolean parentRubric;
    private OnCompleteListener onCompleteListener;
    /**
     * When true, the main news of a rubric is also fetched during load-more, not only during
     * refresh.
     */
    private boolean getMainNewsInRubric;
    /**
     * When true, the ids of every loaded news item are gathered and their articles are fetched
     * after all rubrics are done.
     */
    private boolean loadWithNews;


    /**
     * Конструктор для загрузки главной рубрики
     */
    public NewsLoader() {
        // The main page only, always in refresh mode. The date fields stay 0 and no articles are
        // loaded.
        super();
        rubricIds = Arrays.asList(-1L);
        this.rubricIdsCount = 1;
        this.refresh = true;
    }

    /**
     * Конструктор для загрузки конкретной рубрики
     */
    public NewsLoader(Long rubricId, boolean refresh, boolean getMainNewsInRubric, long toDate, long fromDate, boolean parentRubric) {
        // The id is placed in a fixed-size list, which still allows the set call used to reorder
        // "My feed".
        rubricIds = Arrays.asList(rubricId);
        rubricIdsCount = 1;
        this.refresh = refresh;
        toDateUNIX = toDate / 1000; //переводим в секунды
        fromDateUNIX = fromDate / 1000;
        this.parentRubric = parentRubric;
        this.getMainNewsInRubric = getMainNewsInRubric;
    }

    /**
     * Конструктор для загрузки рубрик со списком.
     * Предназначен в основном для загрузки в "Мою ленту"
     */
    public NewsLoader(List<Long> rubricIds, long toDate, long fromDate, boolean loadWithNews) {
        this.rubricIds = rubricIds;
        // The count is taken once here. The capture loop, the work loop and the final progress
        // value all use it.
        this.rubricIdsCount = rubricIds.size();
        this.refresh = true; //для списка всегда обновление
        toDateUNIX = toDate / 1000; //переводим в секунды
        fromDateUNIX = fromDate / 1000;
        parentRubric = true; //для списка всегда родительская рубрика
        this.loadWithNews = loadWithNews;
    }

    public NewsLoader setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        return this;
    }

    @Override
    protected void onPreExecute() {
        // Every id is captured before any work starts. The matching releases happen one per rubric
        // in onProgressUpdate.
        for (int i = 0; i < rubricIdsCount; ++i) {
            if (refresh) {
                RefreshLoadHelper.NEWS.captureByRefresher(rubricIds.get(i));
            } else {
                RefreshLoadHelper.NEWS.captureByLoader(rubricIds.get(i));
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        JSONArray jsonNewsMain = null;
        JSONArray jsonNews = null;

        ArrayList<NewsMain> resultMain;
        ArrayList<NewsBloc> resultLatest;
        // Collects ids across all rubrics for the article phase. It is filled only when
        // loadWithNews is set.
        ArrayList<Long> newsIds = new ArrayList<Long>();

        //Переносим Мою ленту (-2) в конец списка
        int myFeedIndex = rubricIds.indexOf(-2L);
        // The id is swapped with the last element so "My feed" is handled last. For example, [-2,
        // 5, 7] becomes [7, 5, -2].
        if (myFeedIndex != -1 && myFeedIndex != rubricIdsCount - 1) {
            long lastElement = rubricIds.get(rubricIdsCount - 1);
            rubricIds.set(rubricIdsCount - 1, Long.valueOf(-2L));
            rubricIds.set(myFeedIndex, lastElement);
        }

        // Sends the total first, so the listener knows the range before any per-rubric progress
        // arrives.
        publishProgress(Long.valueOf(rubricIdsCount), RUBRIC_COUNT_CALCULATE);

        for (int i = 0; i < rubricIdsCount; ++i) {
            // Sends the index before the rubric is processed. The final call after the loop sends
            // the full count.
            publishProgress(Long.valueOf(i), RUBRIC_LOAD);
            //для Моей ленты сразу присваиваем код 0, главная страница - -1
            if (rubricIds.get(i) == -2L) {
                // "My feed" makes no request here and is released immediately with code 0.
                publishProgress(rubricIds.get(i), 0l);
            } else if (rubricIds.get(i) == -1L) {
                try {
                    //загружаем данные с сервера в виде строки
                    String content = HttpUtils.getContent(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getMainPage"), this);
                    //парсим контент из строки в JSONObject
                    JSONObject input = new JSONObject(content);
                    //получаем список новостей
                    ArrayList<MainPageNews> result = JSONParser.getMainPageNews(input);
                    //сохраняем новости
                    DatabaseManager.INSTANCE.addMainPageNews(result);
                    //собираем список id новостей
                    if (loadWithNews) {
                        // Ids are gathered only after the page has been saved, so a failure
                        // earlier in the try adds none.
                        Converters.getIdsFromMainPageNews(result, newsIds);
                    }

                    if (refresh) {
                        // Clearing happens after the new main page has been stored, and only in
                        // refresh mode.
                        DatabaseManager.INSTANCE.clearInformer();
                    }
                } catch (Exception e) {
                    // Any failure on the main page, including a connection error, is reported as
                    // 1, not 2. The continue then skips the success report below.
                    publishProgress(rubricIds.get(i), 1l);
                    continue;
                }
                publishProgress(rubricIds.get(i), 0l);
            } else {
                try {
                    resultMain = null;
                    // The first request asks for the rubric's main news with is_main=1 and no
                    // dates. resultMain stays null when it is skipped.
                    if (refresh || getMainNewsInRubric) { //Если обновляем, то тащим и главную тоже
                        StringBuilder requestUrlMain = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getRubricNews"));
                        requestUrlMain.append("&rubric_id=").append(rubricIds.get(i));
                        requestUrlMain.append("&is_main=1");
                        jsonNewsMain = Converters.toJSONArrayResult(HttpUtils.getContent(requestUrlMain.toString(), this));
                        resultMain = JSONParser.getNewsMain(jsonNewsMain, rubricIds.get(i));
                        if (loadWithNews) {
                            Converters.getIdsFromNewsMain(resultMain, newsIds);
                        }
                    }
                    StringBuilder requestUrlLatest = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getRubricNews"));
                    requestUrlLatest.append("&rubric_id=").append(rubricIds.get(i));
                    // Refresh asks for the newest items by sending 0 for both dates. Load-more
                    // sends the stored bounds in seconds.
                    requestUrlLatest.append("&to_date=").append(refresh ? 0 : toDateUNIX);
                    requestUrlLatest.append("&from_date=").append(refresh ? 0 : fromDateUNIX);
                    int loadingCount = PrefManager.INSTANCE.getLoadingCount();
                    requestUrlLatest.append("&count=").append(loadingCount);
                    jsonNews = Converters.toJSONArrayResult(HttpUtils.getContent(requestUrlLatest.toString(), this));
                    resultLatest = JSONParser.getNewsBloc(jsonNews);
                    if (loadWithNews) {
                        Converters.getIdsFromNewsBloc(resultLatest, newsIds);
                    }

                    //убираем из последних новостей те, что уже есть среди главных
                    if (resultMain != null && resultLatest != null) {
                        // The loop walks backwards, so removing index k does not shift the entries
                        // still to be visited. Each latest item is dropped if any main item has
                        // the same id.
                        for (int k = resultLatest.size() - 1; k >= 0; --k) {
                            long id = resultLatest.get(k).getId();
                            for (int m = resultMain.size() - 1; m >= 0; --m) {
                                long idm = resultMain.get(m).getNewsId();
                                if (id == idm) {
                                    resultLatest.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    // Items left in the latest list are stored as non-main, so main news is kept
                    // only once, in resultMain.
                    for (NewsBloc nb : resultLatest) {
                        nb.setMain(0); //все новости здесь не главные
                    }

                    if (refresh) {
                        //Если обновление, то удаляем текущую рубрику в БД
                        DatabaseManager.INSTANCE.deleteNewsByRubric(rubricIds.get(i));
                    }
                    DatabaseManager.INSTANCE.addNewsMain(resultMain);
                    DatabaseManager.INSTANCE.addNewsBloc(resultLatest, parentRubric);
                    //если ничего не пришло или дошли до toDate, то все загрузили
                    if (refresh == false && resultLatest.size() == 0 ||
                            refresh == false && resultLatest.get(resultLatest.size() - 1).getPubDate() == (toDateUNIX * 1000)) {
                        // Code 3 is only possible in load-more mode. It covers an empty page, or a
                        // last item whose pubDate equals toDateUNIX*1000. The empty case is caught
                        // by the first clause, so get(size-1) is never reached on an empty list. A
                        // toDate of 1500000000123 is compared as 1500000000000.
                        publishProgress(rubricIds.get(i), 3l);
                    } else {
                        publishProgress(rubricIds.get(i), 0l);
                    }
                } catch (Error e) {
                    // Each rubric catches its own failure, so one bad rubric does not stop the
                    // loop and still gets exactly one result code.
                    if (e.getType() == Error.Type.HTTP_CONNECT) {
                        publishProgress(rubricIds.get(i), 2l);
                    } else {
                        publishProgress(rubricIds.get(i), 1l);
                    }
                } catch (Throwable ex) {
                    publishProgress(rubricIds.get(i), 1l);
                }
            }
        }

        publishProgress(Long.valueOf(rubricIdsCount), RUBRIC_LOAD);

        // Runs after all rubrics are reported, so every rubric has been released before any
        // article is downloaded.
        if (loadWithNews && !Utils.isEmptyOrNull(newsIds)) {
            publishProgress(Long.valueOf(newsIds.size()), NEWS_COUNT_CALCULATE);
            final String url = URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getNewsById").concat("&id=");
            for (int i = 0; i < newsIds.size(); ++i) {
                publishProgress(Long.valueOf(i), NEWS_LOAD);
                try {
                    // The id is appended to the prepared base URL, one request per collected id.
                    String content = HttpUtils.getContent(url.concat(String.valueOf(newsIds.get(i))), this);
                    JSONObject input = new JSONObject(content);
                    ArticleBean result = JSONParser.getArticle(input);
                    DatabaseManager.INSTANCE.addArticle(result);
                } catch (Throwable th) {
                    //ошибки загрузки отдельных статей игнорируются
                }
            }
            // The final index equals the size, which tells the listener that the article phase is
            // finished.
            publishProgress(Long.valueOf(newsIds.size()), NEWS_LOAD);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Called after every progress update has been delivered, so it comes after all releases.
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // values[1] is either a negative stage marker or a result code from 0 to 3.
        long state = values[1];
        if (state < 0) {
            if (onCompleteListener != null) {
                // Stage markers are dropped when no listener is set. Result codes below are still
                // acted on, because the releases must happen.
                if (state == RUBRIC_COUNT_CALCULATE) {
                    onCompleteListener.onRubricCountCalculate(values[0].intValue());
                } else if (state == RUBRIC_LOAD) {
                    onCompleteListener.onLoadRubricComplete(values[0].intValue());
                } else if (state == NEWS_COUNT_CALCULATE) {
                    onCompleteListener.onNewsCountCalculate(values[0].intValue());
                } else if (state == NEWS_LOAD) {
                    onCompleteListener.onLoadNewsComplete(values[0].intValue());
                }

            }
        } else {
            Long rubricId = values[0];
            int resultCode = values[1].intValue();
            if (resultCode == 2) {
                NetworkReachableChecker.INSTANCE.setUnreachable();
            }

            // Uses the mode that onPreExecute captured with, which is fixed for the whole run.
            if (refresh) {
                RefreshLoadHelper.NEWS.releaseByRefresher(rubricId, resultCode);
            } else {
                RefreshLoadHelper.NEWS.releaseByLoader(rubricId, resultCode);
            }
        }
    }

    /**
     * Callback order: onRubricCountCalculate, then onLoadRubricComplete for each index and once
     * with the total. If articles are loaded, onNewsCountCalculate and onLoadNewsComplete follow
     * in the same way. onComplete comes last.
     */
    public interface OnCompleteListener {
        void onComplete();

        void onRubricCountCalculate(int rubricsCount);

        void onLoadRubricComplete(int loadedRubricsCount);

        void onNewsCountCalculate(int size);

        void onLoadNewsComplete(int index);
    }
}
