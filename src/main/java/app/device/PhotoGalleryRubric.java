/*
 * Builds the photo gallery rubric: buildRubric reads its localized title from the resources of the
 * given Context and wraps it in a RubricData with fixed numeric arguments.
 */
package app.device;

import android.content.Context;

import mainpage.RubricData;

import ru.pelraro.mailnews.R;

public final class PhotoGalleryRubric {
    public static final Companion Companion = new Companion();
    public final Context context;

    public PhotoGalleryRubric(final Context context) {
        this.context = context;
    }

    public final RubricData buildRubric() {
        final String rubricName = context.getString(R.string.rubric_name_photo_gallery);
        return new RubricData(-3L, 0L, rubricName, Integer.MAX_VALUE);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
