// Stand-in for org.koin.core.qualifier.Qualifier (obfuscated name tu.a_2).
package tu;

public interface a_2 extends org.koin.core.qualifier.Qualifier {
}
