// Stand-in for the superapp API SDK's DTO of an app request's sender ("from" items; recovered name
// app.apps.dto.TypeGroupsEventItem): the SDK's DTOs can't be had; this one carries no fields and parcels as
// nothing, so the request items holding it can be built and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypeGroupsEventItem implements Parcelable {

    public static final Parcelable.Creator<TypeGroupsEventItem> CREATOR = new Parcelable.Creator<TypeGroupsEventItem>() {
        @Override
        public TypeGroupsEventItem createFromParcel(Parcel parcel) {
            return new TypeGroupsEventItem();
        }

        @Override
        public TypeGroupsEventItem[] newArray(int size) {
            return new TypeGroupsEventItem[size];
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
