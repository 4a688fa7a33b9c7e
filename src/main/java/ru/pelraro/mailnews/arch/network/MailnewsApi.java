package ru.pelraro.mailnews.arch.network;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import io.reactivex.d_2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.mailnews.arch.models.InfographicsNews;
import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.network.models.GetDumpResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetGalleryByIdResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetGeoObjectsResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetInformer5ResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetMainPageResponseWrapperParcelable;
import ru.pelraro.mailnews.arch.network.models.GetMyCityResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetObjectIdByUrlResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetRubricsNewsResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetRubricsResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetUidResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.MyCity;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/**
 * The news API calls of the start-up chain (the methods getUID, getMyCity and getRubrics) and of the
 * city picker (getGeoObjects) and the drawer's informer (getInformer5), made
 * against the address in the settings and read with the response models' JSON bindings. Calls
 * block: run them off the main thread.
 */
public class MailnewsApi {
    private final OkHttpClient client;
    private final SettingsProvider settings;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public MailnewsApi(OkHttpClient client, SettingsProvider settings) {
        this.client = client;
        this.settings = settings;
    }

    public String getUid() throws IOException {
        return get(url("push/getUID").build(), GetUidResponseWrapper.class).getUid();
    }

    /**
     * Null when the server knows no city for the place.
     */
    public MyCity getMyCity(double latitude, double longitude) throws IOException {
        HttpUrl url = url("getMyCity")
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lon", String.valueOf(longitude))
                .build();
        return get(url, GetMyCityResponseWrapper.class).getCity();
    }

    /**
     * One page (from 1) of the cities whose names match the query; a blank query asks for all.
     */
    public GetGeoObjectsResponseWrapper getGeoObjects(String query, int page) throws IOException {
        HttpUrl.Builder url = url("getGeoObjects").addQueryParameter("page", String.valueOf(page));
        if (query != null && !query.trim().isEmpty()) {
            url.addQueryParameter("query", query);
        }
        return get(url.build(), GetGeoObjectsResponseWrapper.class);
    }

    public List<Rubric> getRubrics() throws IOException {
        return get(url("getRubrics").build(), GetRubricsResponseWrapper.class).getRubrics();
    }

    /** The drawer's informer: weather and the rates (main, secondary, extra). */
    public GetInformer5ResponseWrapper getInformer5() throws IOException {
        return get(url("getInformer5").build(), GetInformer5ResponseWrapper.class);
    }

    /** The main page: hot news and the news of the main categories, among other blocks. */
    public GetMainPageResponseWrapperParcelable getMainPage() throws IOException {
        return get(url("getMainPage").build(), GetMainPageResponseWrapperParcelable.class);
    }

    /** A top rubric's page: its news and the blocks of its sub-rubrics. */
    public GetMainPageForRubricResponseWrapper getMainPageForRubric(long rubricId) throws IOException {
        return get(url("getMainPageForRubric").addQueryParameter("rubric_id", String.valueOf(rubricId)).build(),
                GetMainPageForRubricResponseWrapper.class);
    }

    /** One page (from 1) of a sub-rubric's news, with the number of pages. */
    public GetRubricsNewsResponseWrapper getRubricsNews(long rubricId, int page) throws IOException {
        return get(url("getRubricsNews")
                        .addQueryParameter("rubric_id", String.valueOf(rubricId))
                        .addQueryParameter("page", String.valueOf(page))
                        .build(),
                GetRubricsNewsResponseWrapper.class);
    }

    /**
     * What a link points at inside the app (id and type), asked when it is subscribed to; the
     * web views and the deep-link proxy call it.
     */
    public d_2<GetObjectIdByUrlResponseWrapper> getObjectIdByUrl(String link) {
        return d_2.b(() -> get(url("getObjectIdByUrl").addQueryParameter("url", link).build(),
                GetObjectIdByUrlResponseWrapper.class));
    }

    private HttpUrl.Builder url(String method) {
        HttpUrl.Builder builder = HttpUrl.get(settings.getApiUrl()).newBuilder().addPathSegments(method);
        String uid = settings.getUid();
        if (uid != null) {
            builder.addQueryParameter("uid", uid);
        }
        return builder;
    }

    private <T> T get(HttpUrl url, Class<T> type) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw NetworkException.forStatusCode(response.code());
            }
            return mapper.readValue(body.string(), type);
        }
    }

    /** One infographic (id), asked when it is subscribed to; the gallery screen shows it as its only page. */
    public d_2<InfographicsNews> loadInfographic(long id) {
        return d_2.b(() -> get(url("getInfographic").addQueryParameter("id", String.valueOf(id)).build(),
                InfographicsNews.class));
    }

    /** One gallery (id) with its photos, asked when it is subscribed to. */
    public d_2<GetGalleryByIdResponseWrapper> loadGallery(long id) {
        return d_2.b(() -> get(url("getGalleryById").addQueryParameter("id", String.valueOf(id)).build(),
                GetGalleryByIdResponseWrapper.class));
    }

    /** Sends the push switches of this uid to the server (method push/setSettings). */
    public void setNotificationSettings(NotificationSettings s) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url("push/setSettings")
                .addQueryParameter("enabled", String.valueOf(s.isNotificationEnabled()))
                .addQueryParameter("silent", String.valueOf(s.isNotificationSilent()))
                .addQueryParameter("sound", String.valueOf(s.isNotificationSoundEnabled()))
                .addQueryParameter("vibro", String.valueOf(s.isNotificationVibroEnabled()))
                .build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw NetworkException.forStatusCode(response.code());
            }
        }
    }

    /** The news dump of the side bar's "load all": the main page, the news and every top rubric's page. */
    public GetDumpResponseWrapper getDump() throws IOException {
        return get(url("getDump").build(), GetDumpResponseWrapper.class);
    }
}
