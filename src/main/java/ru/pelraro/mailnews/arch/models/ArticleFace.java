/*
 * Immutable view of one article, built from a bean, a stored ArticleEntity, a Bundle, or just an
 * id or placeholder token, and written to a Bundle by writeTo. The Bundle round trip covers only
 * the eight keyed fields. priority, haveAd and haveServiceBanner are not stored, and
 * valueOf(Bundle) sets them to 0, true and true. Null strings are written as "" and a null date as
 * -1, so they come back as those values rather than null.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;

@AutoValue
public abstract class ArticleFace {

    private static final String ARTICLE_DATE = "ru.pelraro.mailnews.articleface.DATE";
    private static final String ARTICLE_NEWS_ID = "ru.pelraro.mailnews.articleface.NEWS_ID";
    private static final String ARTICLE_IMAGE_FULL = "ru.pelraro.mailnews.articleface.IMAGE_FULL";
    private static final String ARTICLE_PREVIEW = "ru.pelraro.mailnews.articleface.PREVIEW";
    private static final String ARTICLE_RUBRIC_NAME = "ru.pelraro.mailnews.articleface.RUBRIC_NAME";
    private static final String ARTICLE_TITLE = "ru.pelraro.mailnews.articleface.TITLE";
    private static final String ARTICLE_TYPE = "ru.pelraro.mailnews.articleface.TYPE";
    private static final String ARTICLE_URL = "ru.pelraro.mailnews.articleface.URL";

    public static Builder builder() {
        return new AutoValue_ArticleFace.Builder();
    }

    public static ArticleFace valueOf(long articleId) {
        return valueOf(articleId, ArticleType.TEXT);
    }

    /**
     * Only id and type are meaningful here. Date, image, texts and url stay null, priority is 0
     * and both flags are false.
     */
    public static ArticleFace valueOf(long articleId, ArticleType type) {
        return builder()
                .id(articleId)
                .haveAd(false)
                .haveServiceBanner(false) // just not show
                .priority(0)
                .type(type)
                .build();
    }

    /**
     * Overload resolution matters: an int argument picks this placeholder factory. valueOf(5,
     * type) gives id -1 and priority 5, so a real article id must be passed as a long (5L) to
     * reach the id overload.
     */
    public static ArticleFace valueOf(int token, ArticleType type) {
        return builder()
                .id(-1L) // mark as "non-existent"
                .haveAd(false)
                .haveServiceBanner(false) // just not show
                .priority(token)
                .type(type)
                .build();
    }

    /**
     * The type comes from the bean's int code through ArticleType.valueOf, so unknown codes become
     * TEXT. Priority is always 0 here.
     */
    public static ArticleFace valueOf(ArticleBean2 bean, boolean haveAd, boolean haveServiceBanner) {
        return builder()
                .date(bean.getPubDate())
                .id(bean.getNewsId())
                .image(bean.getImageFull())
                .preview(bean.getTextPreview())
                .rubricName(bean.getRubricName())
                .title(bean.getTitle())
                .type(ArticleType.valueOf(bean.getArticleType()))
                .url(bean.getUrl())
                .priority(0)
                .haveServiceBanner(haveServiceBanner)
                .haveAd(haveAd)
                .build();
    }

    /**
     * Missing keys read as 0 or null. A Bundle without the id gives id 0, a missing type code 0
     * gives TEXT, and a date stored as -1 for null comes back as -1.
     */
    @NonNull
    public static ArticleFace valueOf(@NonNull Bundle bundle) {
        final long date = bundle.getLong(ARTICLE_DATE);
        final long articleId = bundle.getLong(ARTICLE_NEWS_ID);
        final String imageFull = bundle.getString(ARTICLE_IMAGE_FULL);
        final String preview = bundle.getString(ARTICLE_PREVIEW);
        final String rubricName = bundle.getString(ARTICLE_RUBRIC_NAME);
        final String title = bundle.getString(ARTICLE_TITLE);
        final int type = bundle.getInt(ARTICLE_TYPE);
        final String url = bundle.getString(ARTICLE_URL);
        return builder()
                .date(date)
                .id(articleId)
                .image(imageFull)
                .preview(preview)
                .rubricName(rubricName)
                .title(title)
                .type(ArticleType.valueOf(type))
                .url(url)
                .priority(0)
                .haveServiceBanner(true)
                .haveAd(true)
                .build();
    }

    /**
     * Unlike the other factories, priority is copied from the entity, while url is set to ""
     * instead of being read.
     */
    public static ArticleFace valueOf(ArticleEntity entity, boolean haveAd, boolean haveServiceBanner) {
        return builder()
                .date(entity.getDate())
                .haveAd(haveAd)
                .haveServiceBanner(haveServiceBanner)
                .id(entity.getId())
                .image(entity.getImage())
                .preview(entity.getPreview())
                .priority(entity.getPriority())
                .rubricName(entity.getRubricName())
                .title(entity.getTitle())
                .type(entity.getType())
                .url("")
                .build();
    }

    public static Bundle writeTo(@NonNull ArticleFace articleFace) {
        final Bundle bundle = new Bundle();
        // getDate() is a nullable Long, so it is checked before unboxing, and null is stored as
        // -1.
        bundle.putLong(ARTICLE_DATE, articleFace.getDate() == null ? -1 : articleFace.getDate());
        bundle.putLong(ARTICLE_NEWS_ID, articleFace.getId());
        bundle.putString(ARTICLE_IMAGE_FULL, articleFace.getImage() == null ? "" : articleFace.getImage());
        bundle.putString(ARTICLE_PREVIEW, articleFace.getPreview() == null ? "" : articleFace.getPreview());
        bundle.putString(ARTICLE_RUBRIC_NAME, articleFace.getRubricName() == null ? "" : articleFace.getRubricName());
        bundle.putString(ARTICLE_TITLE, articleFace.getTitle() == null ? "" : articleFace.getTitle());
        // Stores the type's int code, which valueOf(Bundle) maps back through ArticleType.valueOf.
        // getType() must not be null here.
        bundle.putInt(ARTICLE_TYPE, articleFace.getType().getType());
        bundle.putString(ARTICLE_URL, articleFace.getUrl() == null ? "" : articleFace.getUrl());
        return bundle;
    }

    @Nullable
    public abstract Long getDate();

    /**
     * id, type and both boolean flags are required, so build() throws if any of them is unset.
     * Every other property may be null.
     */
    public abstract long getId();

    @Nullable
    public abstract String getImage();

    @Nullable
    public abstract String getPreview();

    @Nullable
    public abstract String getRubricName();

    @Nullable
    public abstract String getTitle();

    public abstract ArticleType getType();

    @Nullable
    public abstract String getUrl();

    @Nullable
    public abstract Integer getPriority();

    public abstract boolean getHaveServiceBanner();

    public abstract boolean getHaveAd();

    @AutoValue.Builder
    public interface Builder {
        Builder date(@Nullable Long date);

        Builder id(long id);

        Builder image(@Nullable String image);

        Builder preview(@Nullable String preview);

        Builder rubricName(@Nullable String rubricName);

        Builder title(@Nullable String title);

        Builder type(ArticleType type);

        Builder url(@Nullable String url);

        Builder priority(@Nullable Integer priority);

        Builder haveServiceBanner(boolean value);

        Builder haveAd(boolean value);

        ArticleFace build();
    }
}
