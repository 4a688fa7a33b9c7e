// Stand-in for kotlinx.serialization.internal.IntSerializer (recovered name serialization.IntSerializers): INSTANCE = INSTANCE; delegates to the real serializer.
package serialization;

public class IntSerializers extends e0_2 {

    public static final IntSerializers INSTANCE = new IntSerializers();

    protected IntSerializers() {
    }
}
