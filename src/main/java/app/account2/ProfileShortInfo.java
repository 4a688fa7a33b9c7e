/*
 * Immutable short profile made of name parts, contact fields, a photo reference, a user hash and
 * an optional Payload pairing an app id with a UserId. getFullName derives one display string from
 * the two name fields. equals, hashCode and toString cover all seven fields in declaration order
 * and delegate to Payload's own versions for the last one. No field is null-checked here.
 */
package app.account2;

import com.vk.dto.common.id.UserId;

import app.builders.StringBuilderFactory;

import app.dispatch.StringBuilderAppender;

import kotlin.text.StringsKt;

import app.strings.StringConcat2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileShortInfo {
    public final String firstName;

    public final String lastName;

    public final String phone;

    public final String photo200;

    public final String email;

    public final String userHash;

    public final Payload payload;

    /**
     * Nested value pairing an app id with a user id; appId is compared by value and userId through
     * areEqual.
     */
    public static final class Payload {
        public final int appId;

        public final UserId userId;

        public Payload(int appId, UserId userId) {
            this.appId = appId;
            this.userId = userId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Payload)) {
                return false;
            }
            Payload payload = (Payload) obj;
            if (this.appId != payload.appId) {
                return false;
            }
            return Intrinsics.areEqual(this.userId, payload.userId);
        }

        public int hashCode() {
            // Example: appId 5 with a userId hashing to u gives 5*31+u = 155+u.
            return (this.appId * 31) + this.userId.hashCode();
        }

        public String toString() {
            return "Payload(appId=" + this.appId + ", userId=" + this.userId + ')';
        }
    }

    public ProfileShortInfo(String firstName, String lastName, String phone, String photo200, String email, String userHash, Payload payload) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.photo200 = photo200;
        this.email = email;
        this.userHash = userHash;
        this.payload = payload;
    }

    // Without a last name only a non-blank first name is returned, otherwise null.
    public final String getFullName() {
        // Blank means empty or whitespace only, per StringsKt.isBlank, so lastName "  " with
        // firstName "Ann" yields "Ann".
        String str = this.lastName;
        if (str == null || StringsKt.isBlank(str)) {
            String str2 = this.firstName;
            if (str2 == null || StringsKt.isBlank(str2)) {
                return null;
            }
            return str2;
        }
        // Only the last name was checked on this branch, so firstName, a space and lastName are
        // joined as stored; "Ann" and "Lee" give "Ann Lee".
        return StringConcat2.concat(this.firstName, " ", this.lastName);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileShortInfo)) {
            return false;
        }
        ProfileShortInfo profileShortInfo = (ProfileShortInfo) obj;
        // Fields are compared pairwise through areEqual, which treats two nulls as equal, and the
        // check stops at the first mismatch.
        if (!Intrinsics.areEqual(this.firstName, profileShortInfo.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profileShortInfo.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, profileShortInfo.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo200, profileShortInfo.photo200)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, profileShortInfo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHash, profileShortInfo.userHash)) {
            return false;
        }
        return Intrinsics.areEqual(this.payload, profileShortInfo.payload);
    }

    public int hashCode() {
        String str = this.firstName;
        // A 31-multiplier chain over the seven fields in which a null adds 0 at each step; for
        // example, only firstName set, with hash f, gives f*31^6.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.phone;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.photo200;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.email;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.userHash;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Payload payload = this.payload;
        return iHashCode6 + (payload != null ? payload.hashCode() : 0);
    }

    public String toString() {
        String str = this.firstName;
        String str2 = this.lastName;
        String str3 = this.phone;
        String str4 = this.photo200;
        String str5 = this.email;
        String str6 = this.userHash;
        Payload payload = this.payload;
        // Builds the text in one StringBuilder with labels and values in field order; payload is
        // appended as an object, so a null payload prints as "null".
        StringBuilder sbA = StringBuilderFactory.create("ProfileShortInfo(firstName=", str, ", lastName=", str2, ", phone=");
        StringBuilderAppender.append(sbA, str3, ", photo200=", str4, ", email=");
        StringBuilderAppender.append(sbA, str5, ", userHash=", str6, ", payload=");
        sbA.append(payload);
        sbA.append(")");
        return sbA.toString();
    }
}
