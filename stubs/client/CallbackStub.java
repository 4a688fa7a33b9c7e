// Stand-in for a Play services / Firebase internal (recovered name client.CallbackStub): the binder a service answers on; the answer is kept for the
// call's completion (a).
package client;

import android.os.Binder;

public class CallbackStub extends Binder {

    public final Object a;

    public CallbackStub(Object completion) {
        this.a = completion;
    }
}
