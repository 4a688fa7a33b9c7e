package donut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The donut subscription info of a group (GroupDonutDescription.Disabled's subscription_info): parcelled with the description; its callers read no field.
 */
public final class SubscriptionInfo2 implements Parcelable {
    public static final Parcelable.Creator<SubscriptionInfo2> CREATOR = new Parcelable.Creator<SubscriptionInfo2>() {
        @Override
        public SubscriptionInfo2 createFromParcel(Parcel parcel) {
            return new SubscriptionInfo2();
        }

        @Override
        public SubscriptionInfo2[] newArray(int size) {
            return new SubscriptionInfo2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
