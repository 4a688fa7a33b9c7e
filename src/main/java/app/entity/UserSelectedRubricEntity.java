/*
 * Pairs a rubric id with a position as an immutable value that is compared and hashed on both
 * fields.
 */
package app.entity;

import format.StringBuilderEnds;

import strings.StringBuilders;

public final class UserSelectedRubricEntity {

    public final long rubricId;

    public final int position;

    public UserSelectedRubricEntity(long rubricId, int position) {
        this.rubricId = rubricId;
        this.position = position;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserSelectedRubricEntity)) {
            return false;
        }
        UserSelectedRubricEntity other = (UserSelectedRubricEntity) o;
        if (this.rubricId != other.rubricId) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public int hashCode() {
        long j = this.rubricId;
        // The id is folded to an int by XOR of its two 32-bit halves and multiplied by 31 before
        // the position is added. For example, rubricId 1 and position 2 give 1*31+2 = 33.
        return this.position + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.start("UserSelectedRubricEntity(rubricId=").append(this.rubricId).append(", position=");
        return StringBuilderEnds.finish(builder, this.position, ')');
    }
}
