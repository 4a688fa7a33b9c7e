// Stand-in for kotlin.LazyKt (recovered name stdlib.LazyKt; a twin of hs.i_2).
package stdlib;

public final class LazyKt extends hs.LazyKt {

    private LazyKt() {
    }
}
