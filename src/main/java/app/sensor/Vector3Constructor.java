/*
 * Function-reference object of arity three for Vector3D's (float, float, float) constructor,
 * shared through INSTANCE.
 */
package app.sensor;

import rs.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class Vector3Constructor extends FunctionReferenceImpl implements q_2 {
    public static final Vector3Constructor INSTANCE = new Vector3Constructor();

    public Vector3Constructor() {
        super(3, Vector3D.class, "<init>", "<init>(FFF)V", 0);
    }

    @Override // rs.q_2
    public final Object d(Object x, Object y, Object z) {
        return new Vector3D(((Number) x).floatValue(), ((Number) y).floatValue(), ((Number) z).floatValue());
    }
}
