/*
 * Immutable summary of a news article: its id and type, optional title, preview, date, image, link
 * and rubric name, and two flags for an ad and a service banner. Two valueOf factories build it
 * from just an id, defaulting the type to TEXT, setting both flags to false and leaving every
 * nullable field null. The third copies an a_2 record and takes the flags from the caller.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.deprecated.beans.a_2;

@AutoValue
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ArticleFaceParcelable implements Parcelable {

    // id, type and the two flags are not @Nullable, so every builder chain must set them before
    // build().
    public abstract long getId();
    public abstract ArticleTypeParcelable getType();
    @Nullable public abstract String getTitle();
    @Nullable public abstract String getPreview();
    @Nullable public abstract Long getDate();
    @Nullable public abstract String getImage();
    @Nullable public abstract String getUrl();
    @Nullable public abstract String getRubricName();
    public abstract boolean getHaveServiceBanner();
    public abstract boolean getHaveAd();

    public static ArticleFaceParcelable valueOf(long articleId) {
        return valueOf(articleId, ArticleTypeParcelable.TEXT);
    }

    public static ArticleFaceParcelable valueOf(long articleId, ArticleTypeParcelable type) {
        return ArticleFaceParcelable.builder()
                .id(articleId)
                .haveAd(false)
                .haveServiceBanner(false)
                .type(type)
                .build();
    }

    // Preview and image are never set here and stay null. The record's int type goes through
    // ArticleTypeParcelable.valueOf, so an unknown code becomes TEXT.
    public static ArticleFaceParcelable valueOf(a_2 article, boolean haveAd, boolean haveServiceBanner) {
        return builder()
                .id(article.getNewsId())
                .title(article.getTitle())
                .date(article.getPubDate())
                .url(article.getUrl())
                .rubricName(article.getRubricName())
                .type(ArticleTypeParcelable.valueOf(article.getType()))
                .haveAd(haveAd)
                .haveServiceBanner(haveServiceBanner)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_ArticleFaceParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        Builder id(long value);
        Builder type(ArticleTypeParcelable value);
        Builder title(String value);
        Builder preview(String value);
        Builder date(Long value);
        Builder image(String value);
        Builder url(String value);
        Builder rubricName(String value);
        Builder haveServiceBanner(boolean value);
        Builder haveAd(boolean value);
        ArticleFaceParcelable build();
    }
}
