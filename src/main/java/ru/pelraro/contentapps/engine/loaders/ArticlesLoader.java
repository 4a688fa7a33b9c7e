/*
 * Loads one article's content on a background thread and reports the outcome to the article
 * fragment's handler. The static factory picks a text, gallery or video subclass, and each
 * implements fetchContent to download JSON through NewsApi, parse it and store it in the database.
 * doInBackground runs loadArticle, which keeps the fetched bean in news, calls upload on it, saves
 * its stories and related news, and then returns a status code. onPostExecute sends that code in
 * one message together with the fragment and news. Each finishing path clears the fragment
 * reference.
 */
package ru.pelraro.contentapps.engine.loaders;

import android.os.AsyncTask;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.fragment.ArticleFragment;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.deprecated.NewsApi;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Загрузчик данных для отображения в новостной статье.
 */
@LogTag("ArticlesLoader")
public abstract class ArticlesLoader extends AsyncTask<Void, Void, Integer>
{
    /**
     * Set by loadArticle on the worker thread and read in onPostExecute. Stays null when the id is
     * zero or when fetchContent returns nothing.
     */
    public GenericNewsBean news;
    private static final Log log = Log.getLog(ArticlesLoader.class);
    /**
     * Cleared after the result is posted or on cancellation. mapErrorCode and onPostExecute check
     * it for null to see whether the task still has a receiver.
     */
    private ArticleFragment fragment;
    private final ETagBean eTag;

    public static ArticlesLoader createLoader(ArticleFragment fragment)
    {
        // Text is tested before gallery, so a fragment that reports both gets the text loader. A
        // fragment that reports neither falls through to the video loader.
        return fragment.isTextArticle() ? new ArticlesTextLoader(fragment) : fragment.isGalleryArticle() ? new ArticlesGalleryLoader(fragment)
                : new ArticlesVideoLoader(fragment);
    }

    /** The article pages are ArticleFragments (ArticlePagerAdapter makes them). */
    public static ArticlesLoader create(ArticleFragmentBase fragment)
    {
        return createLoader((ArticleFragment) fragment);
    }

    /**
     * Each loader gets its own ETagBean, which is handed to loadArticle and then to fetchContent.
     */
    public ArticlesLoader(ArticleFragment fragment)
    {
        this.fragment = fragment;
        eTag = new ETagBean();
    }

    /**
     * Загружает контент статьи.
     * 
     * @return 1 при успехе, 304 при ошибке ETag, Integer.MIN_VALUE при прочих ошибках, null если id статьи не задан
     */
    @Override
    protected Integer doInBackground(Void... params)
    {
        long id = fragment.getArticleId();
        log.d("news id: " + String.valueOf(id));
        // An id of zero means no article is set. Returning null makes onPostExecute send
        // Integer.MIN_VALUE with a null news bean.
        if (id == 0)
        {
            return null;
        }
        else
        {
            try
            {
                return (loadArticle(this, eTag));
            }
            catch (Error e)
            {
                log.d(e.getType().name());
                // Only Error is mapped to a code here.
                return mapErrorCode(e);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // IO failures from the network call are only printed and reported as
                // Integer.MIN_VALUE.
                return Integer.MIN_VALUE;
            }
        }
    }

    private int mapErrorCode(Error e)
    {
        // An ETAG error gives 304 only while a fragment is attached. Once cancellation has cleared
        // the fragment, the same error gives Integer.MIN_VALUE.
        return e.getType() == Error.Type.ETAG && getFragment() != null ? 304 : Integer.MIN_VALUE;
    }

    @Override
    protected void onCancelled(Integer error)
    {
        // AsyncTask calls this instead of onPostExecute when the task was cancelled, so no message
        // is sent and the fragment reference is dropped here.
        super.onCancelled(error);
        fragment = null;
    }

    @Override
    protected void onPostExecute(Integer error)
    {
        log.d("send FROM_DATA_LOADER");
        try
        {
            if ((fragment != null) && (fragment.getHandler() != null))
            {
                // arg1 carries the status, with the null from an unset id replaced by
                // Integer.MIN_VALUE, and arg2 is always 0. obj is a two-element array of the
                // fragment and the loaded bean, which the handler has to unpack in that order.
                fragment.getHandler().sendMessage(
                        fragment.getHandler().obtainMessage(ArticleBase.Whats.FROM_DATA_LOADER.getValue(), error != null ? error : Integer.MIN_VALUE, 0, new Object[] { fragment, news }));
            }
        }
        catch (Throwable e)
        {
            // Any failure while building or sending the message is only printed, so the fragment
            // is still cleared below.
            e.printStackTrace();
        }
        // Releases the fragment so the finished task does not keep it reachable.
        fragment = null;
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        fragment = null;
    }

    private int loadArticle(ArticlesLoader loader, ETagBean eTag) throws Error, IOException
    {
        // A null bean covers both cancellation after the download and a parser returning nothing.
        // Both become an OTHER error, which doInBackground turns into Integer.MIN_VALUE.
        news = fetchContent(loader, eTag);

        if (news == null)
            throw Error.create(Error.Type.OTHER);
        else
        {
            // The bean is uploaded, then its stories and related news are saved, before 1 is
            // returned. If saveNewsData fails, news stays set even though the status becomes an
            // error.
            news.upload();
            saveNewsData(news);
            return 1;
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        log.d("onPreExecute");
    }

    /** Сохраняет сюжеты и связанные новости в базу данных. */
    private void saveNewsData(GenericNewsBean bean) throws Error
    {
        try
        {
            // Each story is written as its own group of NewsBloc rows keyed by the story id.
            // ArticleBean entries use the ArticleBean constructor and others use the RelatedNews
            // one; a story with no articles writes nothing.
            if (bean.getStories() != null)
            {
                for (ArticleBean.RelatedStory story : bean.getStories())
                {
                    List<NewsBloc> blocs = new ArrayList<NewsBloc>();
                    for (RelatedNews related : story.storyArticles)
                    {
                        blocs.add(related instanceof ArticleBean ? new NewsBloc((ArticleBean) related) : new NewsBloc(related));
                    }
                    if (!blocs.isEmpty())
                    {
                        DatabaseManagerBase.getInstance().addStoryMain(blocs, story.storyInfo.getId());
                    }
                }
            }
            if (bean.getEmergencyStory() != null)
            {
                // The list is read untyped, so each element is tested and cast one by one. An
                // element that is neither ArticleBean nor RelatedNews raises ClassCastException,
                // which the catch below reports as an OTHER error.
                List<?> storyArticles = bean.getEmergencyStory().storyArticles;
                List<NewsBloc> blocs = new ArrayList<NewsBloc>();
                for (int i = 0; i < storyArticles.size(); i++)
                {
                    blocs.add(storyArticles.get(i) instanceof ArticleBean
                            ? new NewsBloc((ArticleBean) storyArticles.get(i))
                            : new NewsBloc((RelatedNews) storyArticles.get(i)));
                }
                if (!blocs.isEmpty())
                {
                    DatabaseManagerBase.getInstance().addStoryMain(blocs, bean.getEmergencyStory().storyInfo.getId());
                }
            }
            if (bean.getRelatedNews() != null)
            {
                List<?> relatedNews = bean.getRelatedNews();
                List<ArticleBean> articles = new ArrayList<ArticleBean>();
                for (int i = 0; i < relatedNews.size(); i++)
                {
                    // Every related item must be an ArticleBean. The list is copied into a Vector
                    // because addArticles takes one.
                    articles.add((ArticleBean) relatedNews.get(i));
                }
                if (!articles.isEmpty())
                {
                    DatabaseManagerBase.getInstance().addArticles(new Vector<ArticleBean>(articles));
                }
            }
        }
        catch (Exception e)
        {
            // Any exception from the database calls or casts above becomes an OTHER Error, so the
            // whole load reports failure.
            e.printStackTrace();
            throw Error.create(Error.Type.OTHER);
        }
    }

    /**
     * Implementations return null when the task was cancelled during the download or when parsing
     * yields nothing. They receive the task itself so they can check isCancelled after the
     * blocking network call.
     */
    protected abstract GenericNewsBean fetchContent(ArticlesLoader loader, ETagBean eTag) throws Error, IOException;

    private static final class ArticlesTextLoader extends ArticlesLoader
    {
        public ArticlesTextLoader(ArticleFragment articleFragment)
        {
            super(articleFragment);
        }

        @Override
        protected GenericNewsBean fetchContent(ArticlesLoader loader, ETagBean eTag) throws Error, IOException
        {
            ArticleBean newsBloc = null;
            GenericNewsBean result = null;
            log.d("start content load");
            // The download happens before the cancellation check. A cancelled task therefore still
            // waits for the network call, but skips parsing and storage and returns null.
            String contentOfNews = NewsApi.getInstance().loadArticle(getFragment().getArticleId());
            if (loader.isCancelled())
            {
                log.d("cancel content load");
            }
            else
            {
                try
                {
                    log.d("parse content");
                    JSONObject json = new JSONObject(contentOfNews);
                    // A response object carrying an error member is raised as NetworkException
                    // with the server's numeric code, instead of being parsed as an article.
                    if (json.has("error"))
                    {
                        NetworkException err = new NetworkException(json.getJSONObject("error").getInt("code"));
                        throw err;
                    }
                    // The bean is marked loaded and written through addArticle before it is
                    // returned. SQL and JSON failures both become an OTHER Error.
                    newsBloc = new ArticleBean(getFragment().getArticleId(), json);
                    newsBloc.setLoaded(true);
                    log.d("parse content end");
                    result = newsBloc;
                    log.d("save content to DB");
                    DatabaseManagerBase.getInstance().addArticle(newsBloc);
                    log.d("save content to DB end");
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                    throw Error.create(Error.Type.OTHER);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    throw Error.create(Error.Type.OTHER);
                }
            }

            return result;
        }
    }

    private static final class ArticlesGalleryLoader extends ArticlesLoader
    {
        public ArticlesGalleryLoader(ArticleFragment articleFragment)
        {
            super(articleFragment);
        }

        @Override
        protected GenericNewsBean fetchContent(ArticlesLoader loader, ETagBean eTag) throws Error, IOException
        {
            GalleriesBloc galleriesBloc = null;
            GenericNewsBean result = null;
            String jsonString = NewsApi.getInstance().loadGallery(getFragment().getArticleId());
            if (!loader.isCancelled())
            {
                try
                {
                    JSONObject json = new JSONObject(jsonString);
                    galleriesBloc = ContentParser.getInstance().parseGallery(json, (GalleriesBloc) null);
                    galleriesBloc.setStoreDate(System.currentTimeMillis());
                    List<GalleryPhotoBean> galleryBlocs = ContentParser.getInstance().parseGalleryPhotos(json);
                    // The gallery's old photos are removed before the fresh list is written, so
                    // repeated loads do not pile up photo rows.
                    DatabaseManagerBase.getInstance().deleteGalleryPhotos(galleriesBloc.getId());
                    GalleriesBloc oldGalleryBloc = DatabaseManagerBase.getInstance().getGalleryBloc(galleriesBloc.getId());
                    // An existing gallery row passes its group on to the new bean and is then
                    // deleted, so addGalleryBlock below leaves a single row for this id.
                    if (oldGalleryBloc != null)
                    {
                        galleriesBloc.setGroup(oldGalleryBloc.getGroup());
                        DatabaseManagerBase.getInstance().getGalleriesBlocDao().deleteById(oldGalleryBloc.getId());
                    }
                    // The photo count follows the parsed list; for example, a response with 12
                    // photos stores 12. The bean also keeps its own copy of that list.
                    galleriesBloc.setPhotoCount(galleryBlocs.size());
                    galleriesBloc.setLoaded(true);
                    DatabaseManagerBase.getInstance().addGalleryBlock(galleriesBloc);
                    DatabaseManagerBase.getInstance().addGalleryPhotos(galleryBlocs);
                    galleriesBloc.setPhotoBeans(new ArrayList<GalleryPhotoBean>(galleryBlocs));
                    result = galleriesBloc;
                }
                catch (Exception e)
                {
                    // Any exception while parsing or storing, not only SQL or JSON ones, becomes
                    // an OTHER Error.
                    e.printStackTrace();
                    throw Error.create(Error.Type.OTHER);
                }

            }
            return result;
        }
    }

    private static final class ArticlesVideoLoader extends ArticlesLoader
    {
        public ArticlesVideoLoader(ArticleFragment articleFragment)
        {
            super(articleFragment);
        }

        @Override
        protected GenericNewsBean fetchContent(ArticlesLoader loader, ETagBean eTag) throws Error, IOException
        {
            ArticleVideoBean videoBean = null;
            GenericNewsBean result = null;
            String jsonString = NewsApi.getInstance().loadVideo(getFragment().getArticleId());
            if (loader.isCancelled())
            {
                result = null;
            }
            else
            {
                try
                {
                    JSONObject json = new JSONObject(jsonString);
                    // A null from parseVideo leaves the result null, which loadArticle reports as
                    // an OTHER error. A parsed bean is marked loaded and stored with
                    // addArticleVideo.
                    videoBean = ContentParser.getInstance().parseVideo(json, new ArticleVideoBean());
                    if (videoBean == null)
                    {
                        result = null;
                    }
                    else
                    {
                        result = videoBean;
                        videoBean.setLoaded(true);
                        DatabaseManagerBase.getInstance().addArticleVideo(videoBean);
                    }
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                    throw Error.create(Error.Type.OTHER);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    throw Error.create(Error.Type.OTHER);

                }
            }
            return result;
        }
    }

    /**
     * Returns null once the task has posted its result or been cancelled.
     */
    protected ArticleFragment getFragment()
    {
        return fragment;
    }

}
