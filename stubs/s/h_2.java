// Stand-in for ConstraintLayout's solver variable (androidx.constraintlayout.core.SolverVariable) under its
// obfuscated name (s.h_2): the build's class path has no constraintlayout-core, and the callers only make
// arrays of it.
package s;

public class h_2 {
}
