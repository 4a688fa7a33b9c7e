// Stand-in for kotlin.text.Regex (obfuscated name zs.g_2; b = matches; the real class is final).
package zs;

public final class g_2 implements java.io.Serializable {

    private final kotlin.text.Regex regex;

    public g_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean b(CharSequence input) {
        return regex.matches(input);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
