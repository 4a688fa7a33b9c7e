/*
 * Rewrites request URLs for the app's API and ad hosts by appending client, user, location and
 * device query parameters. A shared instance created by init holds a DeviceInfo and the UrlOptions
 * that supply the mmp and noMsg values. NetworkProcessor passes every request URL through buildUrl
 * and calls toHttps for requests that carry a cookie.
 */
package ru.pelraro.contentapps.engine.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.pelraro.ads.mediation.ArticleInformationHolder;
import ru.pelraro.contentapps.engine.MailAppBase;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.deviceinfo.DeviceInfo;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(tag = "UrlMaker", level = Level.D)
public class UrlMaker {
    private static final Log log = Log.getLog(UrlMaker.class);
    private static final CharSequence MOBS_HOST = "api.newsapp.example";
    private static final CharSequence RC_HOST = "rc-api.staging.newsapp.example";
    private static final CharSequence AD_HOST = "ads.newsapp.example";
    private static UrlMaker instance;
    private DeviceInfo deviceInfo;
    private UrlOptions options;

    public static void init(Context context, UrlOptions options){
        instance = new UrlMaker(context, options);
    }

    public static UrlMaker getInstance(){
        return instance;
    }


    public UrlMaker(Context context, UrlOptions options) {
        deviceInfo = new DeviceInfo(context);
        this.options = options;
    }

    public String toHttps(String url){
        return !TextUtils.isEmpty(url) ? url.replace("http://", "https://") : url;
    }

    /**
     * формируем корректный URL для обращения к api
     * @param url исходный URL запроса
     */
    public String buildUrl(Context context, String url) {
        // Only URLs whose host is one of these hosts get the API parameters; any other URL is
        // returned unchanged.
        String host = Uri.parse(url).getHost();
        // Host names are compared ignoring case; a URL without a host, such as a relative path,
        // skips all rewriting.
        if (host != null && (host.equalsIgnoreCase(MOBS_HOST.toString()) || host.equalsIgnoreCase(RC_HOST.toString()) || host.equalsIgnoreCase(AD_HOST.toString()))) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (SettingsManager.getInstance().isDebugNetworkApi()) {
                builder.appendQueryParameter("debug", "1");
            }
            // These checks search the whole URL text, so any occurrence skips the parameter; for
            // instance, a path containing devices stops device from being added.
            if (!url.contains("first")) {
                builder.appendQueryParameter("first", MailAppBase.pendingTitle);
            }
            if (!url.contains("current")) {
                builder.appendQueryParameter("current", MailAppBase.pendingUrl);
            }
            if (!url.contains("uid")) {
                // uid is added only when non-empty, while the DeviceId parameter below is appended
                // from the same setting in every case.
                String uid = SettingsManager.getInstance().getUid();
                if (!TextUtils.isEmpty(uid)) {
                    builder.appendQueryParameter("uid", uid);
                }
            }
            if (!url.contains("geo_id")) {
                builder.appendQueryParameter("geo_id", String.valueOf(SettingsManager.getInstance().getCityId()));
            }
            if (!url.contains("device")) {
                builder.appendQueryParameter("device", MailAppBase.getInstance().getString(ru.pelraro.contentapps.engine.ResourceIds.StringIds.device));
            }
            // advertising_id and android_id are added only if the holder's map has them; udid
            // below takes android_id without that check.
            Map<String, String> params = ArticleInformationHolder.getInstance().getParams(context);
            if (!url.contains("advertising_id") && params.containsKey("advertising_id")) {
                builder.appendQueryParameter("advertising_id", params.get("advertising_id"));
            }
            if (!url.contains("android_id") && params.containsKey("android_id")) {
                builder.appendQueryParameter("android_id", params.get("android_id"));
            }
            // These fixed parameters are appended even if the URL already has them, so a name can
            // then appear twice.
            builder.appendQueryParameter("mp", "android").appendQueryParameter("mmp", options.getMmp()).appendQueryParameter("udid", params.get("android_id")).appendQueryParameter("DeviceId", String.valueOf(SettingsManager.getInstance().getUid())).appendQueryParameter("client", "mobile").appendQueryParameter("noMsg", options.isNoMessage() ? "Y" : "N");
            this.deviceInfo.appendQueryParams(builder);
            Uri uri = builder.build();
            // The query is rebuilt from the finished Uri, re-adding names in the order the Uri
            // reports them with all values of a name grouped together. All ver values are replaced
            // by a single ver carrying the appver entry from the parameter map; for example,
            // ver=1&ver=2 becomes one ver.
            builder.clearQuery();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            for (String name : queryParameterNames) {
                if (name.equals("ver")) {
                    builder.appendQueryParameter(name, params.get("appver"));
                } else {
                    List<String> queryParameters = uri.getQueryParameters(name);
                    if (queryParameters != null && !queryParameters.isEmpty()) {
                        for (int i = 0; i < queryParameters.size(); i++) {
                            builder.appendQueryParameter(name, queryParameters.get(i));
                        }
                    } else {
                        // Fallback for a name with no listed values; it re-adds the single value
                        // the Uri returns for that name.
                        builder.appendQueryParameter(name, uri.getQueryParameter(name));
                    }
                }
            }
            String result = builder.build().toString();
            log.d(result);
            return result;
        }
        log.d(url);
        return url;
    }

    /**
     * Supplies per-app values: getMmp fills mmp, and isNoMessage selects Y or N for noMsg.
     */
    public interface UrlOptions{
        String getMmp();

        boolean isNoMessage();
    }
}
