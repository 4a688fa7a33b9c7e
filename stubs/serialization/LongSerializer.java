// Stand-in for kotlinx.serialization.internal.LongSerializer (recovered name serialization.LongSerializer): INSTANCE = INSTANCE; delegates to the real serializer.
package serialization;

public class LongSerializer extends k0_2 {

    public static final LongSerializer INSTANCE = new LongSerializer();

    protected LongSerializer() {
    }
}
