/*
 * Immutable value record for one token-extension request: hash, uuid, optional package name and
 * user id. Equality, hashing and text are all built from these four fields.
 */
package auth.silent;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendAccessTokenData {
    public final String hash;
    public final String uuid;
    public final String packageName;
    public final UserId userId;
    /**
     * hash, uuid and userId must be non-null; packageName may be null and is not checked.
     */
    public ExtendAccessTokenData(String hash, String uuid, String packageName, UserId userId) {
        super();
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.hash = hash;
        this.uuid = uuid;
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ExtendAccessTokenData)) {
                return false;
            }

            ExtendAccessTokenData that = (ExtendAccessTokenData)other;
            // Intrinsics.areEqual compares with equals() and treats two nulls as equal, which
            // matters for packageName.
            if (!Intrinsics.areEqual(this.hash, that.hash)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination in field order, so equal records hash alike; a null
        // packageName contributes 0.
        int result = this.hash.hashCode();
        result = result * 31 + this.uuid.hashCode();
        result = result * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = result * 31 + this.userId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String hash = this.hash;
        String uuid = this.uuid;
        String packageName = this.packageName;
        UserId userId = this.userId;
        // Prints every field value, hash and uuid included.
        return "VkExtendAccessTokenData(hash=" + hash + ", uuid=" + uuid + ", packageName=" + packageName + ", userId=" + userId + ")";
    }
}
