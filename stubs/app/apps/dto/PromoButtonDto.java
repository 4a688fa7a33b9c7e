// Stand-in for the superapp API SDK's DTO of the button of a catalog promo banner (recovered name app.apps.dto.PromoButtonDto): the SDK's DTOs can't be had;
// this one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoButtonDto implements Parcelable {

    public static final Parcelable.Creator<PromoButtonDto> CREATOR = new Parcelable.Creator<PromoButtonDto>() {
        @Override
        public PromoButtonDto createFromParcel(Parcel parcel) {
            return new PromoButtonDto();
        }

        @Override
        public PromoButtonDto[] newArray(int size) {
            return new PromoButtonDto[size];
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
