/*
 * Immutable value holding a user id string, a gender flag and an age, with field-wise equality,
 * hashing and a labelled string form. Callers either pass all three values or use the mask
 * constructor so that flagged fields fall back to defaults.
 */
package app.model3;

import app.format.IntFinisher;
import kotlin.jvm.internal.Intrinsics;

public final class AdUserData {
    public final String vkId;
    public final boolean isFemale;
    public final int age;

    public AdUserData(final String vkId, final boolean isFemale, final int age) {

        this.vkId = vkId;
        this.isFemale = isFemale;
        this.age = age;
    }

    // Default-arguments constructor: flagged arguments fall back to their defaults
    public AdUserData(String vkId, boolean isFemale, int age, final int mask) {
        // Each bit in the mask selects one field. Bit 2 forces isFemale to false, bit 4 forces age
        // to -1, and bit 1 forces vkId to null, whatever values were passed.
        if ((mask & 2) != 0) {
            isFemale = false;
        }

        if ((mask & 4) != 0) {
            age = -1;
        }

        this.vkId = (mask & 1) != 0 ? null : vkId;
        this.isFemale = isFemale;
        this.age = age;
    }

    public AdUserData() {
        // Mask 7 sets all three bits, so this yields vkId null, isFemale false and age -1. The 0
        // passed for age is never used.
        this(null, false, 0, 7);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdUserData)) {
            return false;
        }
        final AdUserData that = (AdUserData) other;
        // Intrinsics.areEqual compares nullable ids, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.vkId, that.vkId)) {
            return false;
        }
        if (this.isFemale != that.isFemale) {
            return false;
        }

        return this.age == that.age;
    }

    @Override
    public int hashCode() {
        int hash = this.vkId == null ? 0 : this.vkId.hashCode();
        int female = (this.isFemale ? 1 : 0);

        if (female != 0) {
            female = 1;
        }

        // Fields are combined in declaration order with multiplier 31. For example, vkId null,
        // female and age 20 gives (0*31+1)*31+20 = 51.
        return (hash * 31 + female) * 31 + this.age;
    }

    @Override
    public String toString() {
        return IntFinisher.finish(new StringBuilder().append("AdUserData(vkId=").append(this.vkId).append(", isFemale=").append(this.isFemale).append(", age="), this.age, ")");
    }
}
