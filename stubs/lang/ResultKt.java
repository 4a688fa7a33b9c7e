// Stand-in for kotlin.Result's helpers under a recovered name (lang.ResultKt): exceptionOrNull(value) hands on
// to the hs.m_2 kotlin.Result stand-in.
package lang;

public final class ResultKt {

    private ResultKt() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return hs.m_2.a(result);
    }
}
