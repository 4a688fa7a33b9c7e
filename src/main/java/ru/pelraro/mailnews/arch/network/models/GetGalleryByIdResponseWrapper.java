/*
 * Holds one gallery as the news API returns it by id: its date, description, text, title, url,
 * rubric id and title, four lettered image variants plus the full image, the photo list with its
 * count, and related hot news. Jackson builds it through the builder named in the class
 * annotation. It passes each JSON field to the builder method annotated with that key, then calls
 * build(). The getters carry the same keys, so reading and writing use one set of JSON names.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleryPhoto;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetGalleryByIdResponseWrapper implements: its getters and builder, as AutoValue_GetGalleryByIdResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetGalleryByIdResponseWrapper.Builder.class)
public abstract class GetGalleryByIdResponseWrapper {

    /**
     * Each call returns a new builder, so two builds never share one.
     */
    public static Builder builder() {
        return new AutoValue_GetGalleryByIdResponseWrapper.Builder();
    }

    /**
     * Boxed types here and below let a value be null, which long or int could not hold.
     */
    @JsonProperty(value = "date")
    public abstract Long getDate();

    @JsonProperty(value = "description")
    public abstract String getDescription();

    @JsonProperty(value = "hot_news")
    public abstract List<RubricPageNews> getHotNews();

    @JsonProperty(value = "id")
    public abstract Long getId();

    @JsonProperty(value = "image_A")
    public abstract String getImageA();

    @JsonProperty(value = "image_B")
    public abstract String getImageB();

    @JsonProperty(value = "image_C")
    public abstract String getImageC();

    @JsonProperty(value = "image_D")
    public abstract String getImageD();

    @JsonProperty(value = "image_full")
    public abstract String getImageFull();

    /**
     * photo_list and photo_count are separate keys. Nothing here checks that the count equals the
     * list's size.
     */
    @JsonProperty(value = "photo_list")
    public abstract List<GalleryPhoto> getPhotos();

    @JsonProperty(value = "photo_count")
    public abstract Integer getPhotosCount();

    @JsonProperty(value = "rubric_id")
    public abstract Long getRubricsId();

    @JsonProperty(value = "rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty(value = "text")
    public abstract String getText();

    @JsonProperty(value = "title")
    public abstract String getTitle();

    @JsonProperty(value = "url")
    public abstract String getUrl();

    /**
     * Each method stores one JSON key's value and returns the builder so calls chain. Only the key
     * names tie them to the getters, so their order here differing from the getters' changes
     * nothing.
     */
    public interface Builder {
        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);
        @JsonProperty("photo_count")
        Builder photosCount(Integer photosCount);
        @JsonProperty("description")
        Builder description(String description);
        @JsonProperty("title")
        Builder title(String title);
        @JsonProperty("url")
        Builder url(String url);
        @JsonProperty("text")
        Builder text(String text);
        @JsonProperty("image_full")
        Builder imageFull(String imageFull);
        @JsonProperty("image_A")
        Builder imageA(String imageA);
        @JsonProperty("image_C")
        Builder imageC(String imageC);
        @JsonProperty("image_B")
        Builder imageB(String imageB);
        @JsonProperty("image_D")
        Builder imageD(String imageD);
        @JsonProperty("hot_news")
        Builder hotNews(List<RubricPageNews> hotNews);
        @JsonProperty("date")
        Builder date(Long date);
        @JsonProperty("rubric_id")
        Builder rubricsId(Long rubricsId);
        @JsonProperty("id")
        Builder id(Long id);
        @JsonProperty("photo_list")
        Builder photos(List<GalleryPhoto> photos);
        /**
         * Ends the chain. Jackson calls it after feeding the keys it found, and code building an
         * instance by hand must call it too to get the value object.
         */
        GetGalleryByIdResponseWrapper build();
    }
}
