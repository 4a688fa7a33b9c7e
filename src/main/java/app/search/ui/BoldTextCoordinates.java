/*
 * Immutable pair of two character positions with value equality, so equal pairs match in lists and
 * hash sets.
 */
package app.search.ui;

public final class BoldTextCoordinates {
    public final int end;
    public final int start;

    /**
     * Neither bound is checked, so start may exceed end or be negative; callers must keep the
     * range valid for the text it marks.
     */
    public BoldTextCoordinates(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BoldTextCoordinates)) {
            return false;
        }
        BoldTextCoordinates that = (BoldTextCoordinates) object;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return true;
    }

    /**
     * Combines both fields as start * 31 + end; for start 2 and end 5 that gives 67.
     */
    public final int hashCode() {
        int result = this.start;
        result = result * 31 + this.end;
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BoldTextCoordinates(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(')');
        return sb.toString();
    }
}
