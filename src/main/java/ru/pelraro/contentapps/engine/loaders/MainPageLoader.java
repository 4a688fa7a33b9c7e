package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import app.news.engine.core.loaders.DataLoader;

/**
 * The main page: its blocks are fetched, parsed as MainPageNews and stored where the main page
 * list reads them. overwrite and loadTrigger are the list's (the load replaces the page / runs on
 * its own); page is the page asked for (0: the first).
 */
public class MainPageLoader extends DataLoader {

    private final int page;

    public MainPageLoader(Context context, AbstractListFragment fragment, boolean overwrite, boolean loadTrigger, int page) {
        super(fragment, overwrite, loadTrigger, !loadTrigger);
        this.page = page;
    }

    public String buildUrl() {
        return ServerConfig.buildUrl(ServerConfig.getMainPageUrl(),
                page > 0 ? ServerConfig.toMap("page", String.valueOf(page)) : ServerConfig.toMap()).toString();
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUrl();
        final String body = NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
            @Override
            public String getUrl() {
                return url;
            }
        });
        final ArrayList<MainPageNews> news = JSONParserBase.getInstance().parseMainPage(new JSONObject(body));
        DatabaseManagerBase.getInstance().addMainPageNews(news);
    }
}
