/*
 * Adapts an l_2 callback to an RxJava Consumer whose accept hands each emitted item to action.b,
 * choosing a branch by effectiveOpcode; opcodes 0 and 1 forward the item unchanged.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import rs.l_2;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int effectiveOpcode;
    public final l_2 action;

    public ActionConsumer(l_2 function1, int i) {
        this.effectiveOpcode = i;
        this.action = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.effectiveOpcode) {
            case 0:
                l_2 function1 = this.action;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.b(obj);
                break;
            case 1:
                l_2 function12 = this.action;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.b(obj);
                break;
            default:
                l_2 function13 = this.action;
                // Any other opcode casts the item to Boolean, so a non-Boolean item throws
                // ClassCastException before the callback runs, while a null item passes the cast.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.b(bool);
                break;
        }
    }
}
