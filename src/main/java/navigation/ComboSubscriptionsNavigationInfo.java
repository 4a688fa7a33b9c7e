/*
 * An immutable pair of flags, is_enabled and is_show, that can travel in a Parcel; the annotations
 * give the field key names. writeToParcel writes each flag as an int, 1 or 0, with enabled first.
 * The nested creator reads the flags back in that order and treats any non-zero value as true.
 * equals and hashCode use both flags.
 */
package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class ComboSubscriptionsNavigationInfo implements Parcelable {
    public static final Parcelable.Creator<ComboSubscriptionsNavigationInfo> CREATOR = new ComboSubscriptionsNavigationInfoCreator();
    @b_2("is_enabled")
    private final boolean isEnabled;
    @b_2("is_show")
    private final boolean isShow;

    public ComboSubscriptionsNavigationInfo(boolean isEnabled, boolean isShow) {
        this.isEnabled = isEnabled;
        this.isShow = isShow;
    }

    public final boolean getEnabled() {
        return isEnabled;
    }

    public final boolean getShow() {
        return isShow;
    }

    public static final class ComboSubscriptionsNavigationInfoCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt fills isEnabled and the
            // second fills isShow.
            return new ComboSubscriptionsNavigationInfo(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        public Object[] newArray(int size) {
            return new ComboSubscriptionsNavigationInfo[size];
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComboSubscriptionsNavigationInfo)) {
            return false;
        }
        ComboSubscriptionsNavigationInfo other2 = (ComboSubscriptionsNavigationInfo) other;
        if (isEnabled != other2.isEnabled) {
            return false;
        }
        return isShow == other2.isShow;
    }

    public int hashCode() {
        int i = isEnabled ? 1 : 0;
        // Each flag counts as 0 or 1, so the result is 0, 1, 31 or 32. For example, enabled and
        // not shown gives 1*31 + 0 = 31.
        int hashCode = (i != 0 ? 1 : i) * 31;
        int hashCode2 = isShow ? 1 : 0;
        return hashCode + (hashCode2 == 0 ? hashCode2 : 1);
    }

    public String toString() {
        return "ComboSubscriptionsNavigationInfoDto(isEnabled=" + isEnabled + ", isShow=" + isShow + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(isEnabled ? 1 : 0);
        // This must stay the second write, because the creator reads isShow after isEnabled.
        parcel.writeInt(isShow ? 1 : 0);
    }
}
