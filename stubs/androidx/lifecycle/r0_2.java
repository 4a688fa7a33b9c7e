// Stand-in for androidx.lifecycle.ViewModel (obfuscated name androidx.lifecycle.r0_2).
package androidx.lifecycle;

public abstract class r0_2 extends ViewModel {
}
