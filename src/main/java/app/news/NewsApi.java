/*
 * Declares the news backend's HTTP endpoints for Retrofit. Each method is a suspend function seen
 * from Java: the last Continuation parameter carries the typed result, and the Object return is
 * what the coroutine machinery hands back. Paths are relative to the client's base URL, and
 * annotated parameters become query parameters, form fields or a request body. Common parameters
 * such as uid, device and locale are added outside these declarations by an interceptor.
 */
package app.news;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ru.pelraro.mailnews.data.dto.InfographicResponse;
import ru.pelraro.mailnews.data.dto.NewsItemDto;
import ru.pelraro.mailnews.data.dto.NewsMainPageResponse;
import ru.pelraro.mailnews.data.dto.NewsPageResponse;
import ru.pelraro.mailnews.data.dto.NewsRubricMainPageResponse;
import ru.pelraro.mailnews.data.dto.PhotoGalleriesFeedResponse;
import ru.pelraro.mailnews.data.dto.PhotoGalleryResponse;
import ru.pelraro.mailnews.data.dto.RubricsResponse;
import ru.pelraro.mailnews.data.dto.SettingsPushDto;
import ru.pelraro.mailnews.data.dto.UidResponse;
import ru.pelraro.mailnews.data.dto.VideoNewsResponse;

public interface NewsApi {

    @GET("news/v2/getMainPage")
    Object getMainPage(Continuation<? super NewsMainPageResponse> continuation);

    @GET("news/v2/getMainPageForRubric")
    Object getMainPageForRubric(@Query("rubric_id") long value, Continuation<? super NewsRubricMainPageResponse> continuation);

    @GET("news/v2/getNewsById")
    Object getNewsById(@Query("id") long value, Continuation<? super NewsItemDto> continuation);

    @GET("news/v2/getVideoById")
    Object getVideoById(@Query("id") long value, Continuation<? super VideoNewsResponse> continuation);

    @GET("news/v2/getRubrics")
    Object getRubrics(Continuation<? super RubricsResponse> continuation);

    /**
     * page and to_date are both sent as query parameters; the server decides how they combine.
     */
    @GET("news/v2/getGalleries")
    Object getGalleries(@Query("page") int i, @Query("to_date") long value, Continuation<? super PhotoGalleriesFeedResponse> continuation);

    @GET("news/v2/getGalleryById")
    Object getGalleryById(@Query("id") long value, Continuation<? super PhotoGalleryResponse> continuation);

    @GET("news/v2/getInfographicsById")
    Object getInfographicsById(@Query("id") long id, Continuation<? super InfographicResponse> continuation);

    @GET("news/v2/getRubricNews")
    Object getRubricNews(@Query("rubric_id") long value, @Query("to_date") long value2, Continuation<? super NewsPageResponse> continuation);

    /**
     * Form-encoded POST: the string is sent as the IMEI field in the body, not in the URL.
     */
    @POST("news/v2/push/getUID")
    @FormUrlEncoded
    Object getUid(@Field("IMEI") String str, Continuation<? super UidResponse> continuation);

    /**
     * The settings object is serialized by the client's converter into the body; a Unit result
     * means only success or failure matters.
     */
    @POST("news/v2/push/setSettings")
    Object setPushSettings(@Body SettingsPushDto settings, Continuation<? super Unit> continuation);
}
