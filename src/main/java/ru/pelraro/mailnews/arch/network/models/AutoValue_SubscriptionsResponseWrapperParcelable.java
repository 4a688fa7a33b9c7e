/*
 * Carries a subscription state through an Android Parcel: a content type string, a content id and
 * a subscribed flag. writeToParcel writes the three values with writeValue. The private Parcel
 * constructor, reached from CREATOR, reads them back in the same order and passes them to the
 * public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubscriptionsResponseWrapperParcelable extends $AutoValue_SubscriptionsResponseWrapperParcelable {

    public AutoValue_SubscriptionsResponseWrapperParcelable(
            String contentType,
            Long contentId,
            Boolean subscribed) {
        super(contentType,
                contentId,
                subscribed);
    }

    public static final Parcelable.Creator<AutoValue_SubscriptionsResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SubscriptionsResponseWrapperParcelable>() {
        @Override
        public AutoValue_SubscriptionsResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_SubscriptionsResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_SubscriptionsResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_SubscriptionsResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getContentType());
        dest.writeValue(getContentId());
        // subscribed is a boxed Boolean, so it can round-trip as null, true or false. Code reading
        // it must handle null before unboxing.
        dest.writeValue(getSubscribed());
    }

    private static final ClassLoader CL = AutoValue_SubscriptionsResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_SubscriptionsResponseWrapperParcelable(Parcel in) {
        // The read order type, id, flag mirrors the writes. contentId comes back as a Long, or
        // null if null was written.
        this((String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }
}
