// Stand-in for kotlinx.serialization.internal.StringSerializer (recovered name serialization.StringSerializers): INSTANCE = INSTANCE; delegates to the real serializer.
package serialization;

public class StringSerializers extends f1_2 {

    public static final StringSerializers INSTANCE = new StringSerializers();

    protected StringSerializers() {
    }
}
