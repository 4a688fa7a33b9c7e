// Stand-in for the crash reporting SDK's custom key/value of a report (obfuscated name va.c_2).
package va;

public final class c_2 {
    public final String key;
    public final String value;

    public c_2(String key, String value, Object marker) {
        this.key = key;
        this.value = value;
    }
}
