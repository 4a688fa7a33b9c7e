// Stand-in for kotlin.LazyKt (recovered name lazy.LazyKt; a twin of hs.i_2).
package lazy;

public final class LazyKt extends hs.LazyKt {

    private LazyKt() {
    }
}
