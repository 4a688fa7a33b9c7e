/*
 * Concrete parcelable form of the widget view model. writeToParcel writes the informer, the rubric
 * pages and the subrubric pages in that order, and the private Parcel constructor reads them back
 * in the same order into the public constructor. CREATOR is the static field Android looks up to
 * rebuild instances and typed arrays.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Informer5Parcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

final class AutoValue_MailnewsWidget4x2ViewModelParcelable extends $AutoValue_MailnewsWidget4x2ViewModelParcelable {

    public static final Creator<AutoValue_MailnewsWidget4x2ViewModelParcelable> CREATOR = new Creator<AutoValue_MailnewsWidget4x2ViewModelParcelable>() {
        @Override
        public AutoValue_MailnewsWidget4x2ViewModelParcelable createFromParcel(Parcel parcel) {
            return new AutoValue_MailnewsWidget4x2ViewModelParcelable(parcel);
        }

        @Override
        public AutoValue_MailnewsWidget4x2ViewModelParcelable[] newArray(int size) {
            return new AutoValue_MailnewsWidget4x2ViewModelParcelable[size];
        }
    };

    /**
     * This class's loader is passed to readValue so that the model classes inside the parcel can
     * be found.
     */
    private static final ClassLoader classLoader = AutoValue_MailnewsWidget4x2ViewModelParcelable.class.getClassLoader();

    public AutoValue_MailnewsWidget4x2ViewModelParcelable(
            Informer5Parcelable informer,
            List<RubricsPagesNewsParcelable> rubricsPages,
            List<SubRubricsPageParcelable> subRubricsPages) {
        super(informer, rubricsPages, subRubricsPages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value with its type, so null properties survive the trip and lists
        // come back as ArrayList.
        out.writeValue(getInformer());
        out.writeValue(getRubricsPages());
        out.writeValue(getSubRubricsPages());
    }

    private AutoValue_MailnewsWidget4x2ViewModelParcelable(Parcel in) {
        this(
                (Informer5Parcelable) in.readValue(classLoader),
                (List<RubricsPagesNewsParcelable>) in.readValue(classLoader),
                (List<SubRubricsPageParcelable>) in.readValue(classLoader));
    }

}
