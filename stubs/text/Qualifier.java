// Stand-in for org.koin.core.qualifier.Qualifier (recovered name text.Qualifier): the same type.
package text;

public interface Qualifier extends org.koin.core.qualifier.Qualifier {
}
