/*
 * Holds the suspended state of an isLocalAndRemoteRubricsEquals call on a RubricsInteractor. When
 * the coroutine resumes, it re-enters that static method with itself as the continuation.
 */
package rubrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.pelraro.mailnews.data.interactor.RubricsInteractor", f = "RubricsInteractor.kt", l = {104}, m = "isLocalAndRemoteRubricsEquals")
public final class IsLocalAndRemoteRubricsEqualsContinuation extends ContinuationImpl {
    // Scratch slot that the resumed method can read back; nothing in this class writes it.
    public Object tmp;
    public Object result;
    public int label;
    public final RubricsInteractor this$0;

    public IsLocalAndRemoteRubricsEqualsContinuation(RubricsInteractor rubricsInteractor, Continuation<? super IsLocalAndRemoteRubricsEqualsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = rubricsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label, which flags this object as a
        // resumption when it is passed back in.
        this.label |= 0x80000000;
        return RubricsInteractor.isLocalAndRemoteRubricsEquals(this.this$0, null, this);
    }
}
