/*
 * Holds one rubric row as an immutable value: an id, a parent id, a name and a number. Equality
 * compares all four fields, and the hash code is built from all four, so two instances with the
 * same values compare equal.
 */
package app.entity;

import app.font.Intrinsics;

import format.StringBuilderEnds;

import strings.HashCodes;
import strings.StringBuilders;

public final class RubricEntity {

    public final long id;

    public final long parentId;

    public final String name;

    public final int number;

    public RubricEntity(long id, long parentId, String name, int number) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.number = number;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RubricEntity)) {
            return false;
        }
        RubricEntity other = (RubricEntity) o;
        // The fields are compared in declaration order, so the name comparison runs only after
        // both ids have matched.
        if (this.id != other.id) {
            return false;
        }
        if (this.parentId != other.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.number == other.number;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        long j2 = this.parentId;
        // Each long is folded to an int by XOR of its high and low 32 bits, the same folding
        // Long.hashCode uses. The id result is scaled by 31 before the parent id is added, and
        // that sum is scaled by 31 again before it goes to mix with the name. The number is added
        // last.
        return HashCodes.mix(this.name, ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31, 31) + this.number;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.start("RubricEntity(id=").append(this.id).append(", parentId=").append(this.parentId).append(", name=").append(this.name).append(", number=");
        return StringBuilderEnds.finish(builder, this.number, ')');
    }
}
