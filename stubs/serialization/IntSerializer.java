// Stand-in for kotlinx.serialization.internal.IntSerializer (recovered name serialization.IntSerializer): INSTANCE = INSTANCE; delegates to the real serializer.
package serialization;

public class IntSerializer extends e0_2 {

    public static final IntSerializer INSTANCE = new IntSerializer();

    protected IntSerializer() {
    }
}
