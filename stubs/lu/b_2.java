// Stand-in for Koin's org.koin.core.component.KoinScopeComponent (obfuscated name lu.b_2): a() = its scope.
package lu;

public interface b_2 extends a_2 {

    vu.a_2 a();
}
