// Stand-in for kotlin.collections.CollectionsKt (__IterablesKt part; obfuscated name is.m_2; A = collectionSizeOrDefault).
package is;

public final class m_2 {

    private m_2() {
    }

    public static <T> int A(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
