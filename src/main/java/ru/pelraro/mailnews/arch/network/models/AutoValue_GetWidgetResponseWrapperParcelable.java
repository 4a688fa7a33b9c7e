/*
 * Makes a widget response, made of a hot-news list and a main-categories list, transferable
 * through an Android Parcel. writeToParcel writes both lists with writeValue. The private Parcel
 * constructor, reached from CREATOR, reads them back in the same order and passes them to the
 * public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

final class AutoValue_GetWidgetResponseWrapperParcelable extends $AutoValue_GetWidgetResponseWrapperParcelable {

    public AutoValue_GetWidgetResponseWrapperParcelable(
            List<RubricsPagesNewsParcelable> hotNews,
            List<SubRubricsPageParcelable> categoriesMain) {
        super(hotNews,
                categoriesMain);
    }

    public static final Parcelable.Creator<AutoValue_GetWidgetResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_GetWidgetResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetWidgetResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetWidgetResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetWidgetResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetWidgetResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hotNews is written before categoriesMain. Both lists are read back as raw Lists, so
        // changing the order on only one side would hand each list to the other field with no
        // error at the cast.
        dest.writeValue(getHotNews());
        dest.writeValue(getCategoriesMain());
    }

    /**
     * Class loader passed to readValue so it can find the Parcelable classes of the list elements.
     */
    private static final ClassLoader CL = AutoValue_GetWidgetResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_GetWidgetResponseWrapperParcelable(Parcel in) {
        this((List) in.readValue(CL),
                (List) in.readValue(CL));
    }
}
