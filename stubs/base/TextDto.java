// Stand-in for the superapp API SDK's base DTO of a text (title, subtitle) (recovered name base.TextDto): the SDK's DTOs
// can't be had; this one carries no fields and parcels as nothing, so the catalog DTOs holding it can be
// built, compared and parcelled.
package base;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextDto implements Parcelable {

    public static final Parcelable.Creator<TextDto> CREATOR = new Parcelable.Creator<TextDto>() {
        @Override
        public TextDto createFromParcel(Parcel parcel) {
            return new TextDto();
        }

        @Override
        public TextDto[] newArray(int size) {
            return new TextDto[size];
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
