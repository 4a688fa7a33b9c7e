/*
 * Value key for a squircle shape, made of a radius and a curvature. Equality and hashing cover
 * both fields, so equal shapes map to the same cached path.
 */
package squircle;

import app.font.Checks;

public final class FullSquircleParams {

    public final int radius;

    public final double curvature;

    public FullSquircleParams(int radius, double curvature) {
        this.radius = radius;
        this.curvature = curvature;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullSquircleParams)) {
            return false;
        }
        FullSquircleParams other = (FullSquircleParams) obj;
        if (this.radius != other.radius) {
            return false;
        }
        // The curvature is compared through Checks.areEqual rather than by reading the double as a
        // plain number.
        return Checks.areEqual(this.curvature, other.curvature);
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(this.curvature);
        // Folds the 64 bits of the curvature into 32 by XOR-ing the two halves, as Double.hashCode
        // does, then adds the radius times 31.
        return (this.radius * 31) + ((int) (bits ^ (bits >>> 32)));
    }

    public String toString() {
        return "FullSquircleParams(radius=" + this.radius + ", curvature=" + this.curvature + ')';
    }
}
