/*
 * Concrete Parcelable form of the analytics event: writeToParcel stores name, bundle and tags as
 * type-tagged values, and fromParcel, reached through CREATOR, reads them back in the same order
 * to rebuild the event.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MailnewsAnalyticsEvent extends $AutoValue_MailnewsAnalyticsEvent {

    /**
     * Given to readValue so the Bundle and list contents are resolved with this class's loader.
     */
    private static final ClassLoader classLoader = AutoValue_MailnewsAnalyticsEvent.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_MailnewsAnalyticsEvent> CREATOR =
            new Parcelable.Creator<AutoValue_MailnewsAnalyticsEvent>() {
                @Override public AutoValue_MailnewsAnalyticsEvent createFromParcel(Parcel parcel) {
                    return fromParcel(parcel);
                }
                @Override public AutoValue_MailnewsAnalyticsEvent[] newArray(int size) {
                    return arrayOf(size);
                }
            };

    public AutoValue_MailnewsAnalyticsEvent(String name, Bundle bundle, List<String> tags) {
        super(name, bundle, tags);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the reads in fromParcel; writeValue tags each value by type, so a
        // null name or tag list comes back as null.
        parcel.writeValue(getName());
        parcel.writeValue(getBundle());
        parcel.writeValue(getTags());
    }

    private static AutoValue_MailnewsAnalyticsEvent fromParcel(Parcel parcel) {
        return new AutoValue_MailnewsAnalyticsEvent((String) parcel.readValue(classLoader),
                (Bundle) parcel.readValue(classLoader),
                (List<String>) parcel.readValue(classLoader));
    }

    private static AutoValue_MailnewsAnalyticsEvent[] arrayOf(int size) {
        return new AutoValue_MailnewsAnalyticsEvent[size];
    }
}
