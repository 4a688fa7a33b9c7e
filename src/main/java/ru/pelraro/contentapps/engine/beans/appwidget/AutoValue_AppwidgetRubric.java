/*
 * Makes a rubric value, a news list plus a name and a numeric id, Parcelable. writeToParcel writes
 * the list, the name and the id as three writeValue entries, and the private constructor reads
 * them back in that order, so the two sequences must change together.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AppwidgetRubric extends $AutoValue_AppwidgetRubric {
    private final static ClassLoader CL = AutoValue_AppwidgetRubric.class.getClassLoader();

    public AutoValue_AppwidgetRubric(List<News> newses, String name, long id) {
        super(newses, name, id);
    }

    public static final Parcelable.Creator<AutoValue_AppwidgetRubric> CREATOR = new Parcelable.Creator<AutoValue_AppwidgetRubric>() {
        @Override
        public AutoValue_AppwidgetRubric createFromParcel(Parcel in) {
            return new AutoValue_AppwidgetRubric(in);
        }

        @Override
        public AutoValue_AppwidgetRubric[] newArray(int size) {
            return new AutoValue_AppwidgetRubric[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getNewses());
        dest.writeValue(getName());
        // getId() is boxed to a Long here. The matching (long) cast on read unboxes it, and it
        // would throw if that slot held null or another type.
        dest.writeValue(getId());
    }

    private AutoValue_AppwidgetRubric(Parcel in) {
        this(
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.News>) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (long) in.readValue(CL));
    }
}
