/*
 * Immutable value of three floats with component-wise equality, a matching hash and conversion to
 * an array.
 */
package app.sensor;

import n1.a_2;

/**
 * In BoundCallback.apply the components hold azimuth, pitch and roll in radians rather than a
 * direction.
 */
public final class Vector3D {
    public final float x;

    public final float y;

    public final float z;

    public Vector3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        Math.sqrt(((float) Math.pow(this.x, 2)) + ((float) Math.pow(this.y, 2)) + ((float) Math.pow(this.z, 2)));
    }

    /**
     * A fresh array ordered x, y, z is built on each call, so callers may change it without
     * touching the vector.
     */
    public final float[] toArray() {
        return new float[]{this.x, this.y, this.z};
    }

    public String toString() {
        return "Vector3D(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector3D)) {
            return false;
        }
        Vector3D vector3D = (Vector3D) obj;
        // Each component pair is compared through dr.e_2.b; any other type, or null, is unequal.
        return dr.e_2.b(this.x, vector3D.x) && dr.e_2.b(this.y, vector3D.y) && dr.e_2.b(this.z, vector3D.z);
    }

    public int hashCode() {
        return Float.floatToIntBits(this.z) + a_2.a(this.y, Float.floatToIntBits(this.x) * 31, 31);
    }
}
