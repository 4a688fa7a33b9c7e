// Stand-in for the superapp API SDK's base DTO of an action button (recovered name base.ActionButtonDto): the SDK's DTOs
// can't be had; this one carries no fields and parcels as nothing, so the catalog DTOs holding it can be
// built, compared and parcelled.
package base;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionButtonDto implements Parcelable {

    public static final Parcelable.Creator<ActionButtonDto> CREATOR = new Parcelable.Creator<ActionButtonDto>() {
        @Override
        public ActionButtonDto createFromParcel(Parcel parcel) {
            return new ActionButtonDto();
        }

        @Override
        public ActionButtonDto[] newArray(int size) {
            return new ActionButtonDto[size];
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
