// Stand-in for the crash reporting SDK's report JSON encoder (obfuscated name za.a_2): b.g(report) encodes a
// report; as no report is sent, it gives an empty JSON object.
package za;

public final class a_2 {
    public static final a_2 b = new a_2();

    public String g(Object report) {
        return "{}";
    }
}
