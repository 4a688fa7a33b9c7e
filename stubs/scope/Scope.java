// Stand-in for org.koin.core.scope.Scope under a recovered name (scope.Scope; a twin of vu.a_2, whose
// a(KClass, qualifier, parameters) = get it inherits).
package scope;

public class Scope extends vu.a_2 {

    public Scope(org.koin.core.scope.Scope scope) {
        super(scope);
    }
}
