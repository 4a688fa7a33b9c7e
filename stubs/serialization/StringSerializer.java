// Stand-in for kotlinx.serialization.internal.StringSerializer (recovered name serialization.StringSerializer): INSTANCE = INSTANCE; delegates to the real serializer.
package serialization;

public class StringSerializer extends f1_2 {

    public static final StringSerializer INSTANCE = new StringSerializer();

    protected StringSerializer() {
    }
}
