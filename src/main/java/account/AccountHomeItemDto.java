/*
 * Pairs an int id with a nullable title as a Parcelable value. It is written to a Parcel as the
 * int and then the string, and the nested creator reads them back in that order; equals and
 * hashCode both use both fields.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.b_2;

@Parcelize
public final class AccountHomeItemDto implements Parcelable {
    public static final Creator<AccountHomeItemDto> CREATOR = new AccountHomeItemDtoCreator();
    @b_2("id") private final int id;
    @b_2("title") private final String title;

    public static final class AccountHomeItemDtoCreator implements Creator<AccountHomeItemDto> {
        public AccountHomeItemDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the id int is read before the title
            // string, matching the order in writeToParcel.
            return new AccountHomeItemDto(parcel.readInt(), parcel.readString());
        }

        public AccountHomeItemDto[] newArray(int size) {
            return new AccountHomeItemDto[size];
        }
    }

    /**
     * Accepts a null title, and the id may be any int, including 0 or a negative value.
     */
    public AccountHomeItemDto(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountHomeItemDto)) {
            return false;
        }
        AccountHomeItemDto accountHomeItemDto = (AccountHomeItemDto) other;
        if (this.id != accountHomeItemDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, accountHomeItemDto.title)) {
            return false;
        }
        return true;
    }

    /**
     * For example, id 3 with a null title gives 3 * 31 + 0 = 93, and id 0 with title "a" gives 0 +
     * 97 = 97.
     */
    public int hashCode() {
        int i = this.id * 31;
        String str = this.title;
        return i + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        int i = this.id;
        String str = this.title;
        StringBuilder sb = new StringBuilder();
        sb.append("AccountHomeItemDto(id=");
        sb.append(i);
        sb.append(", title=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
    }
}
