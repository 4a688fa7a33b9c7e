// Stand-in for a Play services / Firebase internal (recovered name binder.ResultCallbackStub): the binder a service answers on; a = the call's
// completion, b = the kind of answer.
package binder;

import android.os.Binder;

public class ResultCallbackStub extends Binder {

    public final Object a;

    public final int b;

    public ResultCallbackStub(Object completion, int kind) {
        this.a = completion;
        this.b = kind;
    }
}
