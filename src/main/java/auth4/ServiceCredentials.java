/*
 * Holds a token, its ttl, a user's names and phone, three photo strings, service info, an int
 * weight and a user hash. It only stores these values. equals compares all eleven fields, hashCode
 * mixes them in the same order, and toString prints them all. None of the constructor arguments is
 * checked for null.
 */
package auth4;

import androidx.fragment.app.g0_2;

import app.dispatch.StringBuilderAppender;
import kotlin.jvm.internal.Intrinsics;
import formatting.StringBuilders;
import hashing.ViewBindings;

public final class ServiceCredentials {
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String photo100;
    public final String photo200;
    public final String photo50;
    public final String serviceInfo;
    public final String token;
    public final long ttl;
    public final String userHash;
    public final int weight;

    public ServiceCredentials(String token, long ttl, String firstName, String lastName, String phone, String photo50, String photo100, String photo200, String serviceInfo, int weight, String userHash) {
        this.token = token;
        this.ttl = ttl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.photo50 = photo50;
        this.photo100 = photo100;
        this.photo200 = photo200;
        this.serviceInfo = serviceInfo;
        this.weight = weight;
        this.userHash = userHash;
    }

    /**
     * ttl and weight compare as primitives. Every String compares through Intrinsics.areEqual, so
     * two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceCredentials)) {
            return false;
        }
        ServiceCredentials serviceCredentials = (ServiceCredentials) obj;
        if (!Intrinsics.areEqual(this.token, serviceCredentials.token)) {
            return false;
        }
        if (this.ttl != serviceCredentials.ttl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, serviceCredentials.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, serviceCredentials.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, serviceCredentials.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo50, serviceCredentials.photo50)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo100, serviceCredentials.photo100)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo200, serviceCredentials.photo200)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceInfo, serviceCredentials.serviceInfo)) {
            return false;
        }
        if (this.weight != serviceCredentials.weight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHash, serviceCredentials.userHash)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier chain in the same order as equals. token and userHash are dereferenced
     * without a null check, so both must be non-null to hash. phone, the photos and serviceInfo
     * count as 0 when null.
     */
    @Override
    public int hashCode() {
        int hashCode = this.token.hashCode() * 31;
        long ttl = this.ttl;
        // ttl is folded to an int the way Long.hashCode does it, by XORing the high half with the
        // low half. For ttl 4294967297 (2^32 + 1), ttl >>> 32 is 1, the XOR gives 4294967296, and
        // the int cast gives 0, so this ttl hashes like 0.
        int hashCode2 = ViewBindings.accumulate(this.firstName, ((int) (ttl ^ (ttl >>> 32)) + hashCode) * 31, 31);
        int hashCode3 = ViewBindings.accumulate(this.lastName, hashCode2, 31);
        String phone = this.phone;
        int hashCode4 = (hashCode3 + (phone == null ? 0 : phone.hashCode())) * 31;
        String photo50 = this.photo50;
        int hashCode5 = (hashCode4 + (photo50 == null ? 0 : photo50.hashCode())) * 31;
        String photo100 = this.photo100;
        int hashCode6 = (hashCode5 + (photo100 == null ? 0 : photo100.hashCode())) * 31;
        String photo200 = this.photo200;
        int hashCode7 = (hashCode6 + (photo200 == null ? 0 : photo200.hashCode())) * 31;
        String serviceInfo = this.serviceInfo;
        int hashCode8 = (hashCode7 + (serviceInfo != null ? serviceInfo.hashCode() : 0)) * 31;
        // weight is added as is, so weights 1 and 2 differ by exactly 31 in the final hash when
        // everything else is equal.
        int hashCode9 = (this.weight + hashCode8) * 31;
        return this.userHash.hashCode() + hashCode9;
    }

    /**
     * Lists the fields in constructor-parameter order, from token to userHash, and ends with a
     * closing parenthesis. ttl and weight are printed as numbers.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.start("VkAuthServiceCredentials(token=", this.token, ", ttl=", this.ttl);
        StringBuilderAppender.appendPairs(builder, ", firstName=", this.firstName, ", lastName=", this.lastName);
        StringBuilderAppender.appendPairs(builder, ", phone=", this.phone, ", photo50=", this.photo50);
        StringBuilderAppender.appendPairs(builder, ", photo100=", this.photo100, ", photo200=", this.photo200);
        builder.append(", serviceInfo=");
        builder.append(this.serviceInfo);
        builder.append(", weight=");
        builder.append(this.weight);
        return g0_2.a(builder, ", userHash=", this.userHash, ")");
    }
}
