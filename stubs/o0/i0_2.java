// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (recovered name o0.i0_2): only named
// as the value type of c0_2.a_5.
package o0;

public final class i0_2 {
}
