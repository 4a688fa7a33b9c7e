// Stand-in for kotlin.jvm.internal.Ref.LongRef (obfuscated name ss.z_2; a = element; the real class is final).
package ss;

public class z_2 implements java.io.Serializable {

    public long a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
