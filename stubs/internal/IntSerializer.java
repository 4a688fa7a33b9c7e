// Stand-in for kotlinx.serialization.internal.IntSerializer (recovered name internal.IntSerializer): INSTANCE = INSTANCE.
package internal;

public class IntSerializer extends serialization.e0_2 {

    public static final IntSerializer INSTANCE = new IntSerializer();

    protected IntSerializer() {
    }
}
