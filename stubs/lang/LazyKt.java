// Stand-in for kotlin.LazyKt (recovered name lang.LazyKt; a twin of hs.i_2).
package lang;

public final class LazyKt extends hs.LazyKt {

    private LazyKt() {
    }
}
