/*
 * Arity-three function reference that builds a Vector3D from three numbers, reachable through
 * INSTANCE.
 */
package app.sensor;

import rs.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class Vector3ConstructorTwo extends FunctionReferenceImpl implements q_2 {
    public static final Vector3ConstructorTwo INSTANCE = new Vector3ConstructorTwo();

    public Vector3ConstructorTwo() {
        super(3, Vector3D.class, "<init>", "<init>(FFF)V", 0);
    }

    @Override // rs.q_2
    public final Object d(Object x, Object y, Object z) {
        return new Vector3D(((Number) x).floatValue(), ((Number) y).floatValue(), ((Number) z).floatValue());
    }
}
