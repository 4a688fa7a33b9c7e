package base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One size of an API image (GroupDonutDescription's image list): parcelled with the description; its callers read no field.
 */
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
