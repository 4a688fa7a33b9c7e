/*
 * Carries two adult-status flags as an immutable value that can be passed through an Android
 * Parcel. Equality, hashing and the text form depend only on these two booleans. The nested
 * Creator rebuilds an instance by reading the flags back in the same order that writeToParcel
 * writes them.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class AccountInfoMarketAdult18plusDto implements Parcelable {

    public static final Parcelable.Creator<AccountInfoMarketAdult18plusDto> CREATOR = new Creator();

    @yb.b_2("is_adult_by_profile")
    private final boolean isAdultByProfile;

    @yb.b_2("is_adult_confirm")
    private final boolean isAdultConfirm;

    public AccountInfoMarketAdult18plusDto(boolean isAdultByProfile, boolean isAdultConfirm) {
        this.isAdultByProfile = isAdultByProfile;
        this.isAdultConfirm = isAdultConfirm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfoMarketAdult18plusDto)) {
            return false;
        }
        AccountInfoMarketAdult18plusDto accountInfoMarketAdult18plusDto = (AccountInfoMarketAdult18plusDto) obj;
        // Both flags must match. Identity and type are checked first, so a null or foreign object
        // returns false.
        return this.isAdultByProfile == accountInfoMarketAdult18plusDto.isAdultByProfile && this.isAdultConfirm == accountInfoMarketAdult18plusDto.isAdultConfirm;
    }

    @Override
    public int hashCode() {
        int byProfile = this.isAdultByProfile ? 1 : 0;
        // Packs the flags as byProfile*31 + confirm, so the four states hash differently:
        // true/false gives 31, false/true gives 1, and both true gives 32.
        int i = byProfile * 31;
        int confirm = this.isAdultConfirm ? 1 : 0;
        return i + confirm;
    }

    @Override
    public String toString() {
        return "AccountInfoMarketAdult18plusDto(isAdultByProfile=" + this.isAdultByProfile + ", isAdultConfirm=" + this.isAdultConfirm + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each flag goes out as the int 1 or 0, isAdultByProfile first. createFromParcel reads
        // them in this order and treats any nonzero int as true.
        out.writeInt(this.isAdultByProfile ? 1 : 0);
        out.writeInt(this.isAdultConfirm ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<AccountInfoMarketAdult18plusDto> {
        @Override
        public AccountInfoMarketAdult18plusDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AccountInfoMarketAdult18plusDto(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public AccountInfoMarketAdult18plusDto[] newArray(int i) {
            return new AccountInfoMarketAdult18plusDto[i];
        }
    }
}
