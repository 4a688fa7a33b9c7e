package fastlogin;

import android.graphics.Bitmap;

import app.auth.FastLoginModifiedUser;
import app.auth.ModifyInfo;
import app.auth.session.ParcelUtils;
import serialize.Parcel2;
import app.auth.profile.ProviderInfo;
import strings.StringConcat2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable wrapper that pairs a provider's silent-auth data with optional user edits, a border
 * color and an icon. silentAuthInfo must be non-null, because hashCode dereferences it unguarded.
 * modifiedUser and bottomIcon may be null.
 */
public final class SilentAuthUiInfo extends Parcel2.Parcelable2 {

    /**
     * Reads fields in the same order writeToParcel writes them: provider info, modified user,
     * color, icon. Reordering either side breaks round-tripping.
     */
    public static final Parcel2.ParcelableCreator<SilentAuthUiInfo> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public Object createFromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new SilentAuthUiInfo(
                    (ProviderInfo) ParcelUtils.readParcelable(ProviderInfo.class, parcel),
                    (FastLoginModifiedUser) parcel.readParcelable(FastLoginModifiedUser.class.getClassLoader()),
                    parcel.readInt(),
                    (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            return new SilentAuthUiInfo[i];
        }
    };
    public final ProviderInfo silentAuthInfo;
    public final FastLoginModifiedUser modifiedUser;
    public final int borderSelectionColor;
    public final Bitmap bottomIcon;
    /**
     * A non-null value from the modified user's ModifyInfo wins. With no modified user, no
     * ModifyInfo or a null field, the provider's first name is returned.
     */
    public final String getDisplayName() {
        String firstName;
        FastLoginModifiedUser modifiedUser = this.modifiedUser;
        ModifyInfo modifyInfo;
        if (modifiedUser != null && (modifyInfo = modifiedUser.modifyInfo) != null
                && (firstName = modifyInfo.firstName) != null) {
            return firstName;
        }
        return this.silentAuthInfo.firstName;
    }

    /**
     * The edited avatar's URL when the modified user has one, else the provider's largest photo
     * (200, 100, then 50 px); null when there is none.
     */
    public final String getAvatarUrl() {
        FastLoginModifiedUser modifiedUser = this.modifiedUser;
        ModifyInfo modifyInfo;
        if (modifiedUser != null && (modifyInfo = modifiedUser.modifyInfo) != null && modifyInfo.avatarUrl != null) {
            return modifyInfo.avatarUrl;
        }
        ProviderInfo info = this.silentAuthInfo;
        return info.photo200 != null ? info.photo200 : info.photo100 != null ? info.photo100 : info.photo50;
    }

    /**
     * Last and middle name are each chosen on their own: the edited value if it is non-null, else
     * the provider value (the provider gives no middle name). So an edit to one part keeps the
     * provider's other part.
     */
    public final String getFullName() {
        FastLoginModifiedUser modifiedUser = this.modifiedUser;
        ModifyInfo modifyInfo;
        String lastName;
        if (modifiedUser == null || (modifyInfo = modifiedUser.modifyInfo) == null
                || (lastName = modifyInfo.lastName) == null) {
            lastName = this.silentAuthInfo.lastName;
        }
        ModifyInfo modifyInfo2;
        String middleName;
        if (modifiedUser == null || (modifyInfo2 = modifiedUser.modifyInfo) == null
                || (middleName = modifyInfo2.middleName) == null) {
            // The provider's user info carries no middle name.
            middleName = null;
        }
        // When the middle name is joined, "Smith" and "Lee" give "Smith Lee". Otherwise only the
        // last name is returned.
        return !kotlin.text.StringsKt.isBlank(middleName) ? StringConcat2.concat(lastName, " ", middleName) : lastName;
    }

    /** What the account control shows for this user: the avatar URL and the display name. */
    public final com.vk.auth.ui.AuthExchangeUserControlView.UserData toUserData() {
        return new com.vk.auth.ui.AuthExchangeUserControlView.UserData(getAvatarUrl(), getDisplayName());
    }

    public SilentAuthUiInfo(
            ProviderInfo providerInfo,
            FastLoginModifiedUser fastLoginModifiedUser,
            int colorRes,
            Bitmap bitmap) {
        super();
        Intrinsics.checkNotNullParameter(providerInfo, "silentAuthInfo");
        this.silentAuthInfo = providerInfo;
        this.modifiedUser = fastLoginModifiedUser;
        this.borderSelectionColor = colorRes;
        this.bottomIcon = bitmap;
    }

    @Override
    public void writeToParcel(Parcel2 parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeParcelable(this.silentAuthInfo);
        parcel.writeParcelable(this.modifiedUser);
        parcel.writeInt(this.borderSelectionColor);
        parcel.writeParcelable(this.bottomIcon);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SilentAuthUiInfo)) return false;
        SilentAuthUiInfo that = (SilentAuthUiInfo) other;
        if (!Intrinsics.areEqual(this.silentAuthInfo, that.silentAuthInfo)) return false;
        if (!Intrinsics.areEqual(this.modifiedUser, that.modifiedUser)) return false;
        if (this.borderSelectionColor != that.borderSelectionColor) return false;
        return Intrinsics.areEqual(this.bottomIcon, that.bottomIcon);
    }

    @Override
    public int hashCode() {
        int result = this.silentAuthInfo.hashCode();
        result = (result * 31) + (this.modifiedUser == null ? 0 : this.modifiedUser.hashCode());
        result = (result * 31) + this.borderSelectionColor;
        int bitmapHash = this.bottomIcon == null ? 0 : this.bottomIcon.hashCode();
        return (result * 31) + bitmapHash;
    }

    @Override
    public String toString() {
        return "VkSilentAuthUiInfo(silentAuthInfo=" + this.silentAuthInfo + ", modifiedUser=" + this.modifiedUser + ", borderSelectionColor=" + this.borderSelectionColor + ", bottomIcon=" + this.bottomIcon + ")";
    }
}
