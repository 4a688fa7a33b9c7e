/*
 * Makes the subscriptions content type Parcelable by writing its single type string with
 * writeValue and reading it back through CREATOR and the private Parcel constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubscriptionsContentTypeParcelable extends $AutoValue_SubscriptionsContentTypeParcelable {

    public AutoValue_SubscriptionsContentTypeParcelable(String type) {
        super(type);
    }

    private static final ClassLoader CL = AutoValue_SubscriptionsContentTypeParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_SubscriptionsContentTypeParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SubscriptionsContentTypeParcelable>() {
        @Override
        public AutoValue_SubscriptionsContentTypeParcelable createFromParcel(Parcel in) {
            return new AutoValue_SubscriptionsContentTypeParcelable(in);
        }

        @Override
        public AutoValue_SubscriptionsContentTypeParcelable[] newArray(int size) {
            return new AutoValue_SubscriptionsContentTypeParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the type is written, so the parcel holds exactly one value and the reader below
        // takes exactly one.
        dest.writeValue(getType());
    }

    private AutoValue_SubscriptionsContentTypeParcelable(Parcel in) {
        // A null type is written and read back as null by writeValue and readValue.
        this(
                (String) in.readValue(CL)
        );
    }
}
