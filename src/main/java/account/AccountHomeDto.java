/*
 * Holds seven optional AccountHomeItemDto values (building, city, country, district, place,
 * station, street) and an optional title in final fields, and can be written to and rebuilt from
 * an Android Parcel. writeToParcel emits the seven items in declaration order, each as a presence
 * int followed by the item's own id and title, and then the title string. The nested
 * AccountHomeDtoCreator reads that same sequence back, so the two must stay in step. equals,
 * hashCode and toString all visit the same eight fields in the same order.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.b_2;

@Parcelize
public final class AccountHomeDto implements Parcelable {
    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a Parcel, so renaming it breaks unparcelling.
     */
    public static final Creator<AccountHomeDto> CREATOR = new AccountHomeDtoCreator();
    /**
     * Any of the seven item fields may be null; a null item takes up only its 4-byte zero flag in
     * the parcel.
     */
    @b_2("building") private final AccountHomeItemDto building;
    @b_2("city") private final AccountHomeItemDto city;
    @b_2("country") private final AccountHomeItemDto country;
    @b_2("district") private final AccountHomeItemDto district;
    @b_2("place") private final AccountHomeItemDto place;
    @b_2("station") private final AccountHomeItemDto station;
    @b_2("street") private final AccountHomeItemDto street;
    /**
     * The title may be null too, and Parcel.writeString and readString carry a null through
     * unchanged.
     */
    @b_2("title") private final String title;

    public static final class AccountHomeDtoCreator implements Creator<AccountHomeDto> {
        /**
         * Java evaluates constructor arguments left to right, so the reads happen in field order:
         * building, city, country, district, place, station, street, then title. The street read
         * tests != 0 with its branches swapped, which gives the same result as the == 0 form.
         * Moving any read out of this order would shift every later field onto the wrong bytes.
         */
        public AccountHomeDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each item is preceded by a flag: 0 for null, otherwise present
            return new AccountHomeDto(parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountHomeItemDto.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? AccountHomeItemDto.CREATOR.createFromParcel(parcel) : null, parcel.readString());
        }

        /**
         * Supplies a typed array, filled with nulls, when the platform unparcels arrays of this
         * type.
         */
        public AccountHomeDto[] newArray(int size) {
            return new AccountHomeDto[size];
        }
    }

    /**
     * Builds an instance with every field null; two such instances are equal, and each hashes to
     * 0.
     */
    public AccountHomeDto() {
        this.building = null;
        this.city = null;
        this.country = null;
        this.district = null;
        this.place = null;
        this.station = null;
        this.street = null;
        this.title = null;
    }

    /**
     * Stores the given references without null checks, so any argument may be null.
     */
    public AccountHomeDto(AccountHomeItemDto building, AccountHomeItemDto city, AccountHomeItemDto country, AccountHomeItemDto district, AccountHomeItemDto place, AccountHomeItemDto station, AccountHomeItemDto street, String title) {
        this.building = building;
        this.city = city;
        this.country = country;
        this.district = district;
        this.place = place;
        this.station = station;
        this.street = street;
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. The method
     * returns false at the first field that differs, and an object of another class, or null,
     * never matches.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountHomeDto)) {
            return false;
        }
        AccountHomeDto accountHomeDto = (AccountHomeDto) other;
        if (!Intrinsics.areEqual(this.building, accountHomeDto.building)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, accountHomeDto.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, accountHomeDto.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, accountHomeDto.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.place, accountHomeDto.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.station, accountHomeDto.station)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, accountHomeDto.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, accountHomeDto.title)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the eight field hashes with the multiply-by-31 step, in the same order that equals
     * checks them, using 0 for a null field. For example, if only street is set and its hash is 2,
     * i stays 0 until street makes it 2, and the result is 2 * 31 = 62. If only the title "a" is
     * set, the result is its hash, 97. Int arithmetic wraps on overflow.
     */
    public int hashCode() {
        int i;
        AccountHomeItemDto accountHomeItemDto = this.building;
        int i2 = 0;
        if (accountHomeItemDto == null) {
            i = 0;
        } else {
            i = accountHomeItemDto.hashCode();
        }
        accountHomeItemDto = this.city;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        accountHomeItemDto = this.country;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        accountHomeItemDto = this.district;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        accountHomeItemDto = this.place;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        accountHomeItemDto = this.station;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        accountHomeItemDto = this.street;
        i = (31 * i) + (accountHomeItemDto == null ? 0 : accountHomeItemDto.hashCode());
        String str = this.title;
        if (str != null) {
            i2 = str.hashCode();
        }
        return (i * 31) + i2;
    }

    /**
     * Null fields print as the text null, and items print through their own toString, as in
     * AccountHomeDto(building=null, city=AccountHomeItemDto(id=1, title=X), ..., title=null).
     */
    public String toString() {
        AccountHomeItemDto accountHomeItemDto = this.building;
        AccountHomeItemDto accountHomeItemDto2 = this.city;
        AccountHomeItemDto accountHomeItemDto3 = this.country;
        AccountHomeItemDto accountHomeItemDto4 = this.district;
        AccountHomeItemDto accountHomeItemDto5 = this.place;
        AccountHomeItemDto accountHomeItemDto6 = this.station;
        AccountHomeItemDto accountHomeItemDto7 = this.street;
        String str = this.title;
        StringBuilder sb = new StringBuilder();
        sb.append("AccountHomeDto(building=");
        sb.append(accountHomeItemDto);
        sb.append(", city=");
        sb.append(accountHomeItemDto2);
        sb.append(", country=");
        sb.append(accountHomeItemDto3);
        sb.append(", district=");
        sb.append(accountHomeItemDto4);
        sb.append(", place=");
        sb.append(accountHomeItemDto5);
        sb.append(", station=");
        sb.append(accountHomeItemDto6);
        sb.append(", street=");
        sb.append(accountHomeItemDto7);
        sb.append(", title=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the fields in the exact order that createFromParcel reads them, and passes flags
     * unchanged to each nested item.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        AccountHomeItemDto accountHomeItemDto = this.building;
        // A null item writes only the flag 0. A present one writes 1 followed by its id and title,
        // so a reader must check the flag before reading the item.
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.city;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.country;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.district;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.place;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.station;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        accountHomeItemDto = this.street;
        if (accountHomeItemDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountHomeItemDto.writeToParcel(parcel, flags);
        }
        // The title goes last with no flag, because writeString records a null itself.
        parcel.writeString(this.title);
    }
}
