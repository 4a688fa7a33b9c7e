/*
 * Holds the state of a news list inside a widget: a refreshing flag, pages of news per rubric,
 * sub-rubric pages and a text scale, packaged as an AutoValue Parcelable.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

@AutoValue
public abstract class WidgetNewsListViewModelParcelable implements Parcelable {
    @Nullable
    public abstract Boolean isRefreshing();

    @Nullable
    public abstract List<RubricsPagesNewsParcelable> getRubricsPagesNews();

    @Nullable
    public abstract List<SubRubricsPageParcelable> getSubRubricsPages();

    @Nullable
    public abstract Float getTextScale();

    public static Builder builder() {
        return new $AutoValue_WidgetNewsListViewModelParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        Builder setRefreshing(@Nullable Boolean refreshing);

        Builder setRubricsPagesNews(@Nullable List<RubricsPagesNewsParcelable> rubricsPagesNews);

        Builder setSubRubricsPages(@Nullable List<SubRubricsPageParcelable> subRubricsPages);

        Builder setTextScale(@Nullable Float scale);

        WidgetNewsListViewModelParcelable build();

    }
}
