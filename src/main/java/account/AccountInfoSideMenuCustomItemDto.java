/*
 * Holds an optional IconDto, an optional title and an optional ActionDto as a Parcelable value.
 * writeToParcel emits the icon behind a presence int, then the title string, then the action
 * through writeParcelable, and the nested creator reads the same three pieces in that order.
 * hashCode combines the three fields with the multiply-by-31 pattern, using 0 for each null field.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import actions.ActionDto;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.b_2;

@Parcelize
public final class AccountInfoSideMenuCustomItemDto implements Parcelable {
    public static final Creator<AccountInfoSideMenuCustomItemDto> CREATOR = new AccountInfoSideMenuCustomItemDtoCreator();
    @b_2("icon") private final IconDto icon;
    @b_2("title") private final String title;
    @b_2("action") private final ActionDto action;

    public static final class AccountInfoSideMenuCustomItemDtoCreator implements Creator<AccountInfoSideMenuCustomItemDto> {
        /**
         * Reads in argument order: the icon flag and icon, then the title, then the action. The
         * action's class is resolved with this class's class loader, and a null action written by
         * writeParcelable reads back as null.
         */
        public AccountInfoSideMenuCustomItemDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The icon is preceded by a flag: 0 for null, otherwise present
            return new AccountInfoSideMenuCustomItemDto(parcel.readInt() == 0 ? null : IconDto.CREATOR.createFromParcel(parcel), parcel.readString(), (ActionDto) parcel.readParcelable(AccountInfoSideMenuCustomItemDto.class.getClassLoader()));
        }

        public AccountInfoSideMenuCustomItemDto[] newArray(int size) {
            return new AccountInfoSideMenuCustomItemDto[size];
        }
    }

    /**
     * Creates an instance with all three fields null, which hashes to 0.
     */
    public AccountInfoSideMenuCustomItemDto() {
        this.icon = null;
        this.title = null;
        this.action = null;
    }

    public AccountInfoSideMenuCustomItemDto(IconDto icon, String title, ActionDto action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountInfoSideMenuCustomItemDto)) {
            return false;
        }
        AccountInfoSideMenuCustomItemDto accountInfoSideMenuCustomItemDto = (AccountInfoSideMenuCustomItemDto) other;
        if (this.icon != accountInfoSideMenuCustomItemDto.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, accountInfoSideMenuCustomItemDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, accountInfoSideMenuCustomItemDto.action)) {
            return false;
        }
        return true;
    }

    /**
     * For example, with icon and action null and title "a", the result is (0 * 31 + 97) * 31 + 0 =
     * 3007.
     */
    public int hashCode() {
        int iHashCode;
        IconDto iconDto = this.icon;
        int i = 0;
        if (iconDto == null) {
            iHashCode = 0;
        } else {
            iHashCode = iconDto.hashCode();
        }
        int i2 = iHashCode * 31;
        String str = this.title;
        int iHashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        ActionDto actionDto = this.action;
        if (actionDto != null) {
            i = actionDto.hashCode();
        }
        return iHashCode2 + i;
    }

    /**
     * Null fields appear as the text null, and the icon and action print through their own
     * toString.
     */
    public String toString() {
        IconDto iconDto = this.icon;
        String str = this.title;
        ActionDto actionDto = this.action;
        StringBuilder sb = new StringBuilder();
        sb.append("AccountInfoSideMenuCustomItemDto(icon=");
        sb.append(iconDto);
        sb.append(", title=");
        sb.append(str);
        sb.append(", action=");
        sb.append(actionDto);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The order must mirror createFromParcel: icon flag, icon, title, then action.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        IconDto iconDto = this.icon;
        if (iconDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            iconDto.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.title);
        // writeParcelable records the action's class name ahead of its contents, which lets
        // readParcelable rebuild whatever class was written; a null action is written as a null
        // marker.
        parcel.writeParcelable(this.action, flags);
    }
}
