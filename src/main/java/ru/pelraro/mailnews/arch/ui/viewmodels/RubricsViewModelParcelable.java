/*
 * Wraps a list of rubrics as an AutoValue Parcelable.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

@AutoValue
public abstract class RubricsViewModelParcelable implements Parcelable {

    public abstract List<RubricParcelable> getRubrics();

    public static RubricsViewModelParcelable of(List<RubricParcelable> rubrics) {
        return new AutoValue_RubricsViewModelParcelable(rubrics);
    }

}
