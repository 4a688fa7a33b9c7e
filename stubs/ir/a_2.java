// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated name ir.a_2): b() = mainThread.
package ir;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    public static jr.p_2 b() {
        return new jr.p_2(AndroidSchedulers.mainThread());
    }
}
