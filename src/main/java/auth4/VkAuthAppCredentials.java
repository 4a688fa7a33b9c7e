/*
 * Immutable value holding an app token, its ttlSeconds value, a uuid and profile fields such as
 * names, phone, three photo entries and serviceInfo. equals compares all ten fields one by one and
 * returns at the first mismatch, hashCode folds the same ten fields with multiplier 31, and
 * toString lists them in declaration order.
 */
package auth4;

import app.dispatch.StringBuilderAppender;
import app.dispatch.StringBuilderFinisher;
import app.font.Intrinsics;
import bindings.ViewBindings;
import textformat.StringBuilderHelper;

public final class VkAuthAppCredentials {
    public final String token;
    public final int ttlSeconds;
    public final String uuid;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String photo50;
    public final String photo100;
    public final String photo200;
    public final String serviceInfo;
    
    /**
     * Arguments are stored as given with no null checks, so any of the string fields may be null.
     */
    public VkAuthAppCredentials(String token,
                                int ttlSeconds,
                                String uuid,
                                String firstName,
                                String lastName,
                                String phone,
                                String photo50,
                                String photo100,
                                String photo200,
                                String serviceInfo) {
        this.token = token;
        this.ttlSeconds = ttlSeconds;
        this.uuid = uuid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.photo50 = photo50;
        this.photo100 = photo100;
        this.photo200 = photo200;
        this.serviceInfo = serviceInfo;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VkAuthAppCredentials))
            return false;
        
        VkAuthAppCredentials o = (VkAuthAppCredentials) other;
        if (!Intrinsics.areEqual(this.token, o.token))
            return false;
        // ttlSeconds is a primitive, so it is compared with != rather than through areEqual.
        if (this.ttlSeconds != o.ttlSeconds)
            return false;
        if (!Intrinsics.areEqual(this.uuid, o.uuid))
            return false;
        if (!Intrinsics.areEqual(this.firstName, o.firstName))
            return false;
        if (!Intrinsics.areEqual(this.lastName, o.lastName))
            return false;
        if (!Intrinsics.areEqual(this.phone, o.phone))
            return false;
        if (!Intrinsics.areEqual(this.photo50, o.photo50))
            return false;
        if (!Intrinsics.areEqual(this.photo100, o.photo100))
            return false;
        if (!Intrinsics.areEqual(this.photo200, o.photo200))
            return false;
        if (!Intrinsics.areEqual(this.serviceInfo, o.serviceInfo))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Precondition: token must be non-null before hashing, since its hashCode is called
        // unguarded.
        int result = this.token.hashCode() * 31;
        // The int ttlSeconds is added straight into the running hash; for example a token hash of
        // 1 and ttlSeconds 3600 give 1 * 31 = 31, then (3600 + 31) * 31 = 112561, with any
        // overflow wrapping as Java int arithmetic does.
        result = (this.ttlSeconds + result) * 31;
        result = ViewBindings.combineHash(this.uuid, result, 31);
        result = ViewBindings.combineHash(this.firstName, result, 31);
        result = ViewBindings.combineHash(this.lastName, result, 31);
        String phoneValue = this.phone;
        // From phone onward each string is null-guarded, contributing 0 when null, and the sum is
        // multiplied by 31 before the next field.
        int i2 = (result + (phoneValue == null ? 0 : phoneValue.hashCode())) * 31;
        String photo50Value = this.photo50;
        int i3 = (i2 + (photo50Value == null ? 0 : photo50Value.hashCode())) * 31;
        String photo100Value = this.photo100;
        int i4 = (i3 + (photo100Value == null ? 0 : photo100Value.hashCode())) * 31;
        String photo200Value = this.photo200;
        int i5 = (i4 + (photo200Value == null ? 0 : photo200Value.hashCode())) * 31;
        String serviceInfoValue = this.serviceInfo;
        // The last field is added without a final multiply, which ends the 31-based fold.
        return i5 + (serviceInfoValue == null ? 0 : serviceInfoValue.hashCode());
    }
    
    @Override
    public String toString() {
        String tokenValue = this.token;
        int ttl = this.ttlSeconds;
        String uuidValue = this.uuid;
        String firstNameValue = this.firstName;
        String lastNameValue = this.lastName;
        String phoneValue = this.phone;
        String photo50Value = this.photo50;
        String photo100Value = this.photo100;
        String photo200Value = this.photo200;
        String serviceInfoValue = this.serviceInfo;
        // Each helper call appends a value followed by the label of the next field, so the
        // argument order pairs every label with the value after it; reordering arguments would
        // mislabel fields.
        StringBuilder sb = StringBuilderHelper.create("VkAuthAppCredentials(token=", tokenValue, ", ttlSeconds=", ttl, ", uuid=");
        StringBuilderAppender.append(sb, uuidValue, ", firstName=", firstNameValue, ", lastName=");
        StringBuilderAppender.append(sb, lastNameValue, ", phone=", phoneValue, ", photo50=");
        StringBuilderAppender.append(sb, photo50Value, ", photo100=", photo100Value, ", photo200=");
        return StringBuilderFinisher.finish(sb, photo200Value, ", serviceInfo=", serviceInfoValue, ")");
    }
}
