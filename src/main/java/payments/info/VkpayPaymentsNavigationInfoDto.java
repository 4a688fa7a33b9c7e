/*
 * Parcelable value holder for three payment navigation fields: an enabled flag, card digits and a
 * type, where either string may be null. Equality, hashing and the text form cover all three
 * fields. Creator reads the parcel back in the same order that writeToParcel writes it.
 */
package payments.info;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class VkpayPaymentsNavigationInfoDto implements Parcelable {

    /**
     * Used by the platform to rebuild instances from a Parcel, so it must stay in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<VkpayPaymentsNavigationInfoDto> CREATOR = new Creator();

    @b_2("is_enabled")
    private final boolean enabled;

    @b_2("card_digits")
    private final String cardDigits;

    @b_2("type")
    private final String type;

    public VkpayPaymentsNavigationInfoDto(boolean enabled, String cardDigits, String type) {
        this.enabled = enabled;
        this.cardDigits = cardDigits;
        this.type = type;
    }

    public final String getCardDigits() {
        return this.cardDigits;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkpayPaymentsNavigationInfoDto)) {
            return false;
        }
        VkpayPaymentsNavigationInfoDto vkpayPaymentsNavigationInfoDto = (VkpayPaymentsNavigationInfoDto) obj;
        if (this.enabled != vkpayPaymentsNavigationInfoDto.enabled) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two null card digits match.
        if (!Intrinsics.areEqual(this.cardDigits, vkpayPaymentsNavigationInfoDto.cardDigits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, vkpayPaymentsNavigationInfoDto.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0 and each string is folded in with factor 31; for example,
        // with enabled set and both strings null, 1 becomes 1*31 = 31 and then 31*31 = 961.
        int result = this.enabled ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        String cardDigits = this.cardDigits;
        int hashCode = (result * 31) + (cardDigits == null ? 0 : cardDigits.hashCode());
        String type = this.type;
        return (hashCode * 31) + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        boolean enabled = this.enabled;
        String cardDigits = this.cardDigits;
        String type = this.type;
        return "VkpayPaymentsNavigationInfoDto(isEnabled=" + enabled + ", cardDigits=" + cardDigits + ", type=" + type + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flag is written as an int, 1 or 0, followed by the two strings in this order;
        // changing the order breaks createFromParcel.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.cardDigits);
        parcel.writeString(this.type);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: any nonzero int becomes true, and each string may come back
            // null.
            return new VkpayPaymentsNavigationInfoDto(parcel.readInt() != 0,
                    parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new VkpayPaymentsNavigationInfoDto[size];
        }
    }
}
