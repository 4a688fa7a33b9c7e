/*
 * Declares the widget's view model as three read-only properties: an informer, rubric pages and
 * subrubric pages. AutoValue_MailnewsWidget4x2ViewModelParcelable supplies their storage and their
 * parcel form.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Informer5Parcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

public abstract class MailnewsWidget4x2ViewModelParcelable implements Parcelable {
    public abstract Informer5Parcelable getInformer();

    public abstract List<RubricsPagesNewsParcelable> getRubricsPages();

    public abstract List<SubRubricsPageParcelable> getSubRubricsPages();
}
