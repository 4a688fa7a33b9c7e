/*
 * Serializable value holder for a user's full name, phone and avatar URL, any of which may be
 * null. The creator reads the three strings through the Parcel2 serializer in the same order
 * writeToParcel writes them. Equality, hash and text use all three fields.
 */
package fastlogin;

import java.io.IOException;

import serialize.Parcel2;

import kotlin.jvm.internal.Intrinsics;

public final class VkFastLoginNoNeedDataUserInfo extends Parcel2.Parcelable2 {
    @SuppressWarnings("unchecked")
    public static final Parcel2.Creator<VkFastLoginNoNeedDataUserInfo> CREATOR = new Parcel2.Creator() {
        @Override
        public Object createFromSerializer(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Reads in write order (full name, phone, avatar URL), which matches the constructor's
            // parameter order. Changing one of these orders without the others would swap fields.
            return new VkFastLoginNoNeedDataUserInfo(s.readString(), s.readString(), s.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VkFastLoginNoNeedDataUserInfo[size];
        }
    };
    public final String phone;
    public final String avatarUrl;
    public final String fullName;

    /**
     * Arguments come in the order full name, phone, avatar URL, which differs from the order the
     * fields are declared.
     */
    public VkFastLoginNoNeedDataUserInfo(String str, String str2, String str3) {
        this.fullName = str;
        this.phone = str2;
        this.avatarUrl = str3;
    }

    @Override
    public void writeToParcel(Parcel2 serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeString(this.fullName);
        serializer.writeString(this.phone);
        serializer.writeString(this.avatarUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkFastLoginNoNeedDataUserInfo)) {
            return false;
        }
        VkFastLoginNoNeedDataUserInfo vkFastLoginNoNeedDataUserInfo = (VkFastLoginNoNeedDataUserInfo) obj;
        // Each field is compared null-safely, so two instances whose fields are all null are
        // equal.
        if (!Intrinsics.areEqual(this.fullName, vkFastLoginNoNeedDataUserInfo.fullName) || !Intrinsics.areEqual(this.phone, vkFastLoginNoNeedDataUserInfo.phone) || !Intrinsics.areEqual(this.avatarUrl, vkFastLoginNoNeedDataUserInfo.avatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.fullName;
        int i = 0;
        // Null fields hash as 0. Example: with only the phone set, to a string whose hash is h,
        // the result is 31 times h.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.phone;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatarUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        String str = this.fullName;
        String str2 = this.phone;
        String str3 = this.avatarUrl;
        return "VkFastLoginNoNeedDataUserInfo(fullName=" + str + ", phone=" + str2 + ", avatarUrl=" + str3 + ")";
    }
}
