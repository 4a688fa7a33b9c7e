/*
 * A RevisionTracker whose limit depends on the current revision. Consecutive stages each cover a
 * number of revisions and carry a multiplier that is applied to scale. The result is capped at
 * maxSize. Stage is a value type compared and hashed by its length and its multiplier.
 */
package scaling;

import app.font.Checks;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sizing.RevisionTracker;

public final class StagedLimit extends RevisionTracker {

    public final List<Stage> stages;

    public final int scale;
    public final int maxSize;

    public StagedLimit(int factor, int maxSize, List stages, DefaultConstructorMarker constructorMarker) {
        super(1);
        this.scale = factor;
        this.maxSize = maxSize;
        this.stages = stages;
    }

    @Override
    public int getLimit() {
        // Finds the stage the current revision falls into; the last stage covers everything beyond.
        int reached = this.stages.get(0).length;
        // stages must not be empty, because the first stage's length is read before any check.
        int index = 0;
        // Adds stage lengths while the total is still below the revision. For example, lengths 5
        // and 5 with revision 7 stop at index 1, since 5 < 7 and then 10 is not. Revisions beyond
        // the total stay on the last stage.
        while (reached < this.revision && index < this.stages.size() - 1) {
            index++;
            reached += this.stages.get(index).length;
        }
        // The float product is truncated toward zero and then capped. For example, scale 20 with
        // multiplier 1.5 gives 30, and maxSize 25 would cut that to 25.
        return Math.min(this.maxSize, (int) (((float) this.scale) * this.stages.get(index).multiplier));
    }

    public static final class Stage {

        public final int length;

        public final float multiplier;

        public Stage(int length, float multiplier) {
            this.length = length;
            this.multiplier = multiplier;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Stage)) {
                return false;
            }
            Stage other = (Stage) obj;
            if (this.length != other.length) {
                return false;
            }
            return Checks.areEqual(this.multiplier, other.multiplier);
        }

        public int hashCode() {
            return ((0 + this.length) * 31) + Float.floatToIntBits(this.multiplier);
        }

        public String toString() {
            return "Stage(length=" + this.length + ", multiplier=" + this.multiplier + ')';
        }
    }
}
