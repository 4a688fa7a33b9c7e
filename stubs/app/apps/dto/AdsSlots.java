// Stand-in for the superapp API SDK's DTO of an app's ad slots ("ads_slots") (recovered name app.apps.dto.AdsSlots): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdsSlots implements Parcelable {

    public static final Parcelable.Creator<AdsSlots> CREATOR = new Parcelable.Creator<AdsSlots>() {
        @Override
        public AdsSlots createFromParcel(Parcel parcel) {
            return new AdsSlots();
        }

        @Override
        public AdsSlots[] newArray(int size) {
            return new AdsSlots[size];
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
