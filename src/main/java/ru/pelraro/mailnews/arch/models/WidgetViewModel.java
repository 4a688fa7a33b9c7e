/*
 * Bundles a widget's opacity and dark flag with two optional lists of ArticleEntity items into one
 * immutable AutoValue object.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;

@AutoValue
public abstract class WidgetViewModel {
    /**
     * Opacity and dark are boxed but not nullable, so both must be set non-null. The two lists may
     * be left unset and then read back as null.
     */
    public abstract Float getOpacity();
    public abstract Boolean getDark();
    @Nullable
    public abstract List<ArticleEntity> getCategoriesMain();
    @Nullable
    public abstract List<ArticleEntity> getHotNews();

    public static Builder builder()
    {
        return new AutoValue_WidgetViewModel.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        Builder opacity(Float opacity);
        Builder dark(Boolean dark);
        Builder categoriesMain(@Nullable List<ArticleEntity> categMain);
        Builder hotNews(@Nullable List<ArticleEntity> hotNews);
        WidgetViewModel build();
    }
}
