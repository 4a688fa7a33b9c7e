/*
 * Streams a full news dump JSON in chunks and writes articles, main page blocks and rubric blocks
 * to the database as they arrive, showing a percentage on a TextView. JSONChunksProcess works as a
 * small state machine: named events switch it between the news, main page and categories sections,
 * and onGet stores each received value according to the current state. Articles are written in
 * batches of 20, and any leftovers are flushed when the main page section begins. When parsing
 * ends, the end observer is called on the UI thread with this loader, whose success field tells
 * whether the load worked.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.utils.JSONChunks;

public class FullNewsLoader extends AsyncTask<Void, Void, Void> {

    String tag = "JSONChunks";
    private class JSONChunksProcess extends JSONChunks{
        private JSONChunksProcess() {
        }

        /**
         * Event code 3 sets the state from the event name, and the state decides what onGet
         * stores.
         */
        final int STATE_NEWS = 1;
        final int STATE_MAIN = 2;
        final int STATE_CATEGORIES = 3;
        int state;

        /**
         * Buffer of parsed articles, written to the database in groups of 20 and flushed when the
         * main page section starts.
         */
        Vector<ArticleBean> m_articles = new Vector<ArticleBean>();
        @Override
        public void onEvent(JSONEvent evt) {
            // Codes 1 and 2 call get() only in the news and categories states respectively; code 3
            // chooses a section by name.
            switch(evt.code){
            case 1:
                if (state == STATE_NEWS)
                    get();
                break;
            case 2:
                if (state == STATE_CATEGORIES)
                    get();
                break;
            case 3:
                // The name news is matched only at level 1, while the other two names match at any
                // level.
                if ((evt.level == 1) && "news".equals(evt.name)){
                    state = STATE_NEWS;
                }else if ("categories_news".equals(evt.name)){
                    state = STATE_CATEGORIES;
                    get();
                }else if ("main_page".equals(evt.name)){
                    state = STATE_MAIN;
                    // flush the articles left over from the news section
                    if (m_articles.size() > 0)
                        try {
                            DatabaseManager.INSTANCE.addArticles(m_articles);
                            m_articles.clear();
                        }catch (Throwable ex){
                            ex.printStackTrace();
                            m_success = false;
                        }
                    get();
                }
                break;
            }
        }

        @Override
        public void onGet(Object evt) {
            try{
                if (state == STATE_NEWS && evt instanceof JSONObject) {
                    ArticleBean ab = JSONParser.getArticle((JSONObject) evt);
                    m_articles.add(ab);
                    // Each full batch of 20 adds 10 to the progress, so after 60 articles the text
                    // shows 30%.
                    if (m_articles.size() == 20) {
                        DatabaseManager.INSTANCE.addArticles(m_articles);
                        m_progress+=10;
                        publishProgress();
                        m_articles.clear();
                    }
                }

                // Main page blocks are all saved; those in section 4 are also copied as NewsMain
                // entries, which replace the earlier ones only if at least one was found.
                if (state == STATE_MAIN && evt instanceof JSONObject) {
                    ArrayList<MainPageNews> result = JSONParser.getMainPageNews((JSONObject) evt);
                    DatabaseManager.INSTANCE.addMainPageNews(result);
                    ArrayList<NewsMain> news = new ArrayList<>();
                    for(MainPageNews ns : result){
                        if (ns.getSection() == 4){
                            news.add(new NewsMain(ns));
                        }
                    }
                    if (news.size() > 0){
                        DatabaseManager.INSTANCE.clearNewsMain();
                        DatabaseManager.INSTANCE.addNewsMain(news);
                    }
                    m_progress = 90;
                    publishProgress();
                }

                // Each rubric object contributes its result array; entries that are not objects or
                // have no result are skipped.
                if (state == STATE_CATEGORIES && evt instanceof JSONArray) {
                    JSONArray rubrics = (JSONArray) evt;
                    int sz = rubrics.length();
                    for(int i=0; i<sz; i++ ) {
                        JSONObject r = rubrics.optJSONObject(i);
                        if (r != null){
                            JSONArray arResult = r.optJSONArray("result");
                            if (arResult != null){
                                ArrayList<NewsBloc> news = JSONParser.getNewsBloc(arResult);
                                DatabaseManager.INSTANCE.addNewsBloc(news, true);
                            }
                        }
                    }
                    m_progress = 95;
                    publishProgress();
                }
            }catch (Throwable ex){
                ex.printStackTrace();
                m_success = false;
            }
        }

    }

    public static final String NEWS = "news";
    public static final String CATEGORIES_NEWS = "categories_news";
    public static final String MAIN_PAGE = "main_page";

    St.UniObserver m_endObserver;
    TextView m_tv;
    String m_load;
    /**
     * Percentage shown in the TextView; written on the worker thread and read in onProgressUpdate.
     */
    int m_progress = 0;

    public FullNewsLoader(TextView tv, String load, St.UniObserver end){
        m_endObserver = end;
        m_tv = tv;
        m_load = load;
    }

    /**
     * Read by the end observer; false when opening or parsing the stream threw, otherwise the
     * value returned by parse.
     */
    public boolean success = true;

    @Override
    protected Void doInBackground(Void... arg0) {
        try
        {
            // Publishes once first, so the text shows 0% before the download starts.
            publishProgress();
            String url = URLManager.getUrl("http://mobs.pelraro.ru/dump/news/dump_android.json");
            // Uses the news city id when one is selected, otherwise a fixed default geo id.
            url += "&geo_id=" + (PrefManager.INSTANCE.isCityForNewsSelected() ? PrefManager.INSTANCE.getCityIdForNews() : 2552L);
            URL load = new URL(url);
            JSONChunksProcess proc = new JSONChunksProcess();
            // The whole stream is read and parsed on this worker thread, and database writes
            // happen during the parse.
            success = proc.parse(load.openStream());
        }catch (Throwable e){
            e.printStackTrace();
            success = false;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        // For example, load "Loading" at progress 20 shows "Loading (20%)".
        String text = m_load+ " (" + m_progress + "%)";
        m_tv.setText(text);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (m_endObserver != null){
            // Passes this loader and the observer's own m_param2 back to the observer.
            m_endObserver.OnObserver(this, m_endObserver.m_param2);
        }
    }
}
