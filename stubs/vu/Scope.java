// Stand-in for org.koin.core.scope.Scope (recovered name vu.Scope).
package vu;

public class Scope extends a_2 {

    public Scope(org.koin.core.scope.Scope scope) {
        super(scope);
    }
}
