package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

/**
 * Parcelable form of the widget news list state: sub-rubric pages, rubric-page news, a Float text
 * size and a Boolean compact flag. writeToParcel writes the four values in that order, and the
 * private Parcel constructor reads them back in the same order into the public constructor.
 * CREATOR routes through readInstance. The two list casts on read are unchecked.
 */
final class AutoValue_WidgetNewsListViewModelParcelable extends $AutoValue_WidgetNewsListViewModelParcelable {

    /**
     * Passed to readValue so that SubRubricsPageParcelable and RubricsPagesNewsParcelable elements
     * can be recreated.
     */
    private static final ClassLoader classLoader =
        AutoValue_WidgetNewsListViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_WidgetNewsListViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_WidgetNewsListViewModelParcelable>() {
            @Override
            public AutoValue_WidgetNewsListViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_WidgetNewsListViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_WidgetNewsListViewModelParcelable(final List<SubRubricsPageParcelable> subRubricsPages, final List<RubricsPagesNewsParcelable> rubricsPagesNews, final Float textSize, final Boolean compact) {
        super(subRubricsPages, rubricsPagesNews, textSize, compact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getSubRubricsPages());
        out.writeValue(getRubricsPagesNews());
        // The text size and the compact flag are boxed, so null values round-trip as null.
        out.writeValue(getTextSize());
        out.writeValue(isCompact());
    }

    private AutoValue_WidgetNewsListViewModelParcelable(Parcel in) {
        this(
            (List<SubRubricsPageParcelable>) in.readValue(classLoader),
            (List<RubricsPagesNewsParcelable>) in.readValue(classLoader),
            (Float) in.readValue(classLoader),
            (Boolean) in.readValue(classLoader));
    }

    static AutoValue_WidgetNewsListViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_WidgetNewsListViewModelParcelable(in);
    }

    static AutoValue_WidgetNewsListViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_WidgetNewsListViewModelParcelable[size];
    }

}
