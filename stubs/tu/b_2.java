// Stand-in for Koin's org.koin.core.qualifier.StringQualifier (obfuscated name tu.b_2): a qualifier by name.
package tu;

public final class b_2 implements a_2 {

    public final String a;

    public b_2(String value) {
        this.a = value;
    }

    @Override
    public String getValue() {
        return a;
    }

    @Override
    public String toString() {
        return a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
