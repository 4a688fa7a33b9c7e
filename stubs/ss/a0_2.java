// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated name ss.a0_2; a = element; the real class is final).
package ss;

public class a0_2<T> implements java.io.Serializable {

    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
