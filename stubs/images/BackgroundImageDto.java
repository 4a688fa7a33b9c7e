// Stand-in for the superapp API SDK's DTO of the background image of a catalog promo banner (recovered name images.BackgroundImageDto): the SDK's DTOs can't be had;
// this one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package images;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackgroundImageDto implements Parcelable {

    public static final Parcelable.Creator<BackgroundImageDto> CREATOR = new Parcelable.Creator<BackgroundImageDto>() {
        @Override
        public BackgroundImageDto createFromParcel(Parcel parcel) {
            return new BackgroundImageDto();
        }

        @Override
        public BackgroundImageDto[] newArray(int size) {
            return new BackgroundImageDto[size];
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
