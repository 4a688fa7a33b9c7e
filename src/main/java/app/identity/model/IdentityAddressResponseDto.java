/*
 * Holds an int id and a full address string. Gson annotations map both to JSON keys, and the
 * Parcelable form lets Android components pass the object between them. The constructor rejects a
 * null full address. writeToParcel writes the id and then the text, and the nested creator reads
 * them back in that same order, so the two must change together.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class IdentityAddressResponseDto implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("full_address")
    private final String fullAddress;
    public static final Parcelable.Creator<IdentityAddressResponseDto> CREATOR = new IdentityAddressResponseDtoCreator();

    public final String getFullAddress() {
        return fullAddress;
    }

    public final int getId() {
        return id;
    }

    public IdentityAddressResponseDto(int id,
                                      String fullAddress) {
        Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
        this.id = id;
        this.fullAddress = fullAddress;
    }

    /**
     * Returns 0 because only an int and a string are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentityAddressResponseDto)) {
            return false;
        }
        IdentityAddressResponseDto other = (IdentityAddressResponseDto) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullAddress, other.fullAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 2 with a text hash of 5 gives 2 * 31 + 5 = 67. Unlike the longer DTOs,
        // there is no final multiply by 31.
        int result = this.id * 31;
        return this.fullAddress.hashCode() + result;
    }

    @Override
    public String toString() {
        return "IdentityAddressResponseDto(id=" + this.id + ", fullAddress=" + this.fullAddress + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.fullAddress);
    }


    public static final class IdentityAddressResponseDtoCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, id first and then the address text. A null string from the
            // parcel fails the constructor's null check.
            return new IdentityAddressResponseDto(
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        public Object[] newArray(int size) {
            return new IdentityAddressResponseDto[size];
        }
    }

}
