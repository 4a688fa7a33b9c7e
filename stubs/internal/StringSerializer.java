// Stand-in for kotlinx.serialization.internal.StringSerializer (recovered name internal.StringSerializer): INSTANCE = INSTANCE.
package internal;

public class StringSerializer extends serialization.f1_2 {

    public static final StringSerializer INSTANCE = new StringSerializer();

    protected StringSerializer() {
    }
}
