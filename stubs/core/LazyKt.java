// Stand-in for kotlin.LazyKt (recovered name core.LazyKt; a twin of hs.i_2).
package core;

public final class LazyKt extends hs.LazyKt {

    private LazyKt() {
    }
}
