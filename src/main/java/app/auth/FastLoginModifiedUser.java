/*
 * Pairs a provider's user profile with optional changes to it and carries both across a Parcel2.
 * writeToParcel writes the user and then the changes, and CREATOR reads them back in that order.
 * equals, hashCode and toString cover both fields.
 */
package app.auth;

import app.auth.profile.ProviderInfo;
import app.auth.session.ParcelUtils;
import serialize.Parcel2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class FastLoginModifiedUser extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<FastLoginModifiedUser> CREATOR = new Parcel2.ParcelableCreator<FastLoginModifiedUser>() {
        @Override
        public final FastLoginModifiedUser createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The reads must follow writeToParcel's order. user comes through the session
            // ParcelUtils helper, and modifyInfo comes through the parcel with ModifyInfo's class
            // loader.
            return new FastLoginModifiedUser((ProviderInfo) ParcelUtils.readParcelable(ProviderInfo.class, s), (ModifyInfo) s.readParcelable(ModifyInfo.class.getClassLoader()));
        }

        @Override
        public final FastLoginModifiedUser[] newArray(int size) {
            return new FastLoginModifiedUser[size];
        }
    };
    public final ModifyInfo modifyInfo;
    /**
     * hashCode treats this as non-null, while modifyInfo may be null.
     */
    public final ProviderInfo user;

    public FastLoginModifiedUser(ProviderInfo providerInfo, ModifyInfo modifyInfo) {
        this.user = providerInfo;
        this.modifyInfo = modifyInfo;
    }

    @Override
    public final void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeParcelable(this.user);
        s.writeParcelable(this.modifyInfo);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FastLoginModifiedUser)) {
            return false;
        }
        FastLoginModifiedUser fastLoginModifiedUser = (FastLoginModifiedUser) obj;
        return Intrinsics.areEqual(this.user, fastLoginModifiedUser.user) && Intrinsics.areEqual(this.modifyInfo, fastLoginModifiedUser.modifyInfo);
    }

    public final int hashCode() {
        // Kotlin-style hash: user's hash times 31 plus modifyInfo's hash, or plus 0 when
        // modifyInfo is null. With a user hash of 2 and no modifyInfo the result is 62.
        int hashCode = this.user.hashCode() * 31;
        ModifyInfo modifyInfo = this.modifyInfo;
        return hashCode + (modifyInfo == null ? 0 : modifyInfo.hashCode());
    }

    public final String toString() {
        ProviderInfo providerInfo = this.user;
        ModifyInfo modifyInfo = this.modifyInfo;
        StringBuilder sb = new StringBuilder("VkFastLoginModifiedUser(user=");
        sb.append(providerInfo);
        sb.append(", modifyInfo=");
        sb.append(modifyInfo);
        sb.append(")");
        return sb.toString();
    }
}
