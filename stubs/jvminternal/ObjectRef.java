// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (recovered name jvminternal.ObjectRef; the real class is final).
package jvminternal;

public final class ObjectRef<T> implements java.io.Serializable {

    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
