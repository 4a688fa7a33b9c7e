// Stand-in for kotlin.text.StringsKt (`__StringNumberConversionsKt`, obfuscated name regex.m_2):
// J = toLongOrNull.
package regex;

public final class m_2 {

    private m_2() {
    }

    public static Long J(String s) {
        return kotlin.text.StringsKt.toLongOrNull(s);
    }
}
