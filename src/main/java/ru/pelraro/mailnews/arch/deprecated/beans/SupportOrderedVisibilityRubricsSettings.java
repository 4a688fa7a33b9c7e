/*
 * A deprecated Parcelable record of one rubric's id, visibility and display position; create()
 * passes the three values straight to the concrete Parcelable subclass.
 */
package ru.pelraro.mailnews.arch.deprecated.beans;

import android.os.Parcelable;

@Deprecated
public abstract class SupportOrderedVisibilityRubricsSettings implements Parcelable {
    public abstract long getRubricId();
    public abstract boolean isVisible();
    public abstract int getPosition();

    public static SupportOrderedVisibilityRubricsSettings create(long rubricId, boolean visible, int position) {
        return new AutoValue_SupportOrderedVisibilityRubricsSettings(rubricId, visible, position);
    }
}
