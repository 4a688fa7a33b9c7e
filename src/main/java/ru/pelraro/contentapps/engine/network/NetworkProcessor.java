/*
 * Loads API responses for Request objects. Both entry points expand the request URL through
 * UrlMaker and attach the body. For cookie requests they also switch to https and send the stored
 * login as a cookie header, then use the HttpURLConnection path of HttpConnection. openStream
 * hands back the raw response stream. fetchString also sends a stored ETag, lets the request
 * inspect the response, maps the status to an Error type, stores any new X-ETag and returns the
 * body as text. One shared instance is created by init and read through getInstance.
 */
package ru.pelraro.contentapps.engine.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.UnknownHostException;

import ru.pelraro.contentapps.engine.MailAppBase;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.HttpConnection.RequestBody;
import ru.pelraro.contentapps.engine.services.MailnewsActivitiesService;
import ru.pelraro.util.AuthStore;
import ru.pelraro.util.Error;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(tag = "NetworkProcessor", level = Level.D)
public class NetworkProcessor {
    public static final Log log = Log.getLog(NetworkProcessor.class);

    private static NetworkProcessor instance;
    private final Context context;

    /**
     * Must run before getInstance is used; until then getInstance returns null.
     */
    public static void init(Context context){
        NetworkProcessor.instance = new NetworkProcessor(context);
    }

    public static NetworkProcessor getInstance(){
        return instance;
    }

    public NetworkProcessor(Context context) {
        this.context = context;
    }

    /**
     * Callbacks and switches that fetchString reads on each call; openStream reads only getUrl,
     * getBody and needsCookie.
     */
    public interface Request {
        String getUrl();
        void onResponse(HttpConnection connection, String url);
        boolean needsCookie();
        RequestBody getBody();
        boolean useEtag();
        boolean reportErrors();
        boolean skipCache();
    }

    /**
     * получить из сети поток
     * @param request параметры запроса
     */
    public InputStream openStream(Request request) {
        // The status is not checked here, so an error response yields its error body; the caller
        // owns the returned stream and must close it.
        String url = UrlMaker.getInstance().buildUrl(context, request.getUrl());
        HttpConnection connection = new HttpConnection().setBody(request.getBody());
        if(request.needsCookie()){
            url = UrlMaker.getInstance().toHttps(url);
            connection.addHeader2("cookie", AuthStore.getLogin(MailAppBase.getInstance()));
        }
        connection.setConnectTimeout(60000)
                .setReadTimeout(60000);
        return connection.send(url, true);
    }

    // получить из сети по url-у
    public String fetchString(Request request) throws Error {
        String url = UrlMaker.getInstance().buildUrl(context, request.getUrl());
        HttpConnection connection = new HttpConnection().setBody(request.getBody());
        if(request.needsCookie()){
            url = UrlMaker.getInstance().toHttps(url);
            connection.addHeader2("cookie", AuthStore.getLogin(MailAppBase.getInstance()));
        }
        connection.setConnectTimeout(60000)
                .setReadTimeout(60000);
        try {
            // A conditional header is sent only for body-less requests that use ETags and do not
            // skip the cache, using the value stored for this exact expanded URL.
            if(!request.skipCache() && request.useEtag() && request.getBody() == null){
                ru.pelraro.contentapps.engine.beans.ETagBean etag = DatabaseManagerBase.getInstance().getEtag(url);
                if (etag != null) {
                    connection.addHeader2("If-None-Match", String.valueOf(etag.getEtag()));
                }
            }

            connection.openConnection2(url);

            // onResponse runs before the status check, so it sees the headers of 304 and error
            // responses too.
            request.onResponse(connection, url);

            // Throws before the ETag is saved or the body is read, so a 304 leaves the stored ETag
            // unchanged.
            checkStatus(connection.responseCode);

            if (!request.skipCache() && request.useEtag()) {
                saveEtag(connection, url, request);
            }
            // The body is read before close(), because close() releases responseStream.
            String response = connection.readStream(connection.responseStream);
            connection.close();

            MailnewsActivitiesService.sendCheckConnection(context);

            return response;
        } catch (Throwable e) {
            e.printStackTrace();
            connection.close();
            Error loadingError;
            if (e instanceof Error) {
                loadingError = (Error)e;
            } else if (e instanceof UnknownHostException) {
                loadingError = Error.forType(Error.Type.HTTP_CONNECT);
            } else {
                loadingError = Error.forType(Error.Type.OTHER);
            }

            // A 304 is an expected outcome of the ETag check, so it is thrown without reporting a
            // loading error.
            if(request.reportErrors()
                    && loadingError.getType() != Error.Type.ETAG) {
                log.d("setLoadingError from " + request.getUrl());
                MailnewsActivitiesService.sendErrorWhenLoading(context);
            }
            throw loadingError;
        }
    }

    // сохраняем ETag для того чтобы проверить надо ли при следующем обновлении загружать страницу целиком
    private void saveEtag(HttpConnection connection, String url, Request request) throws Exception {
        // Long.decode accepts decimal, 0x hex and leading-zero octal, so 0x10 is stored as 16. A
        // malformed value throws, and fetchString turns it into OTHER.
        String etagHeader = connection.getHeader("X-ETag");
        if(etagHeader != null) {
            ru.pelraro.contentapps.engine.beans.ETagBean ETagBean = new ru.pelraro.contentapps.engine.beans.ETagBean();
            ETagBean.setEtag(Long.decode(etagHeader));
            ETagBean.setUrl(url);
            ETagBean.setDate(System.currentTimeMillis());
            DatabaseManagerBase.getInstance().addEtag(ETagBean);
        }
    }

    /**
     * Default Request: no body, no cookie, no ETag use, cache not skipped, errors reported.
     * Subclasses supply getUrl and override the switches they need.
     */
    public static abstract class BaseRequest implements Request {
        final ru.pelraro.contentapps.engine.beans.ETagBean etag;

        protected BaseRequest(ru.pelraro.contentapps.engine.beans.ETagBean etag) {
            this.etag = etag;
        }

        @Override
        public boolean reportErrors() {
            return true;
        }

        @Override
        public RequestBody getBody() {
            return null;
        }

        @Override
        public boolean useEtag() {
            return false;
        }

        @Override
        public boolean needsCookie() {
            return false;
        }
        public boolean skipCache(){
            return false;
        }

        @Override
        public final void onResponse(HttpConnection connection, String url) {
            if(etag != null) {
                String etagHeader = connection.getHeader("X-ETag");
                if(!TextUtils.isEmpty(etagHeader))
                    etag.setEtag(Long.decode(etagHeader));

                etag.setUrl(url);
                etag.setDate(System.currentTimeMillis());
            }
        }
    }

    /**
     * Maps a status to an Error: 2xx passes, 304 gives ETAG, 502 to 505 give HTTP_CONNECT, and any
     * other code, such as 404, 500 or 501, gives HTTP_LOAD. A responseCode left at -1 also becomes
     * HTTP_LOAD.
     */
    private void checkStatus(int responseCode) throws Error {

        if(responseCode >=200 && responseCode < 300)
            return;

        if (responseCode < 502 || responseCode > 505) {
            if(responseCode == 304)
                throw new Error(Error.Type.ETAG, null);

            throw new Error(Error.Type.HTTP_LOAD, null);
        } else {
            throw new Error(Error.Type.HTTP_CONNECT, null);
        }

    }
}
