// Stand-in for org.koin.core.qualifier.Qualifier under a recovered name (text.NodeInfo): getValue() is the
// qualifier's name; passed to the Koin lookups as their qualifier.
package text;

public interface NodeInfo extends tu.a_2 {
}
