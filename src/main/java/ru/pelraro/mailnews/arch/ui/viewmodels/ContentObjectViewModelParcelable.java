/*
 * Abstract content-item view model: create builds the concrete parcelable subclass from an id,
 * title, description and rubric. The four getters return those values in the same order that the
 * parcel form writes them.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

public abstract class ContentObjectViewModelParcelable implements Parcelable {

    public static ContentObjectViewModelParcelable create(Long id, String title, String description, RubricParcelable rubric) {
        return new AutoValue_ContentObjectViewModelParcelable(id, title, description, rubric);
    }

    public abstract Long getId();
    public abstract String getTitle();
    public abstract String getDescription();
    public abstract RubricParcelable getRubric();

}
