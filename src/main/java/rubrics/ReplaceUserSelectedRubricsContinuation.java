/*
 * Holds the suspended state of a replaceUserSelectedRubricsWithActualIfNecessary call on a
 * RubricsInteractor. On resume it re-enters that static method with itself, and the method takes
 * no argument besides the interactor and this continuation.
 */
package rubrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.pelraro.mailnews.data.interactor.RubricsInteractor", f = "RubricsInteractor.kt", l = {143, 144}, m = "replaceUserSelectedRubricsWithActualIfNecessary")
public final class ReplaceUserSelectedRubricsContinuation extends ContinuationImpl {
    public Object tmp;
    public Object result;
    // The low bits record which suspension point the method resumes from.
    public int label;
    public final RubricsInteractor this$0;

    public ReplaceUserSelectedRubricsContinuation(RubricsInteractor rubricsInteractor, Continuation<? super ReplaceUserSelectedRubricsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = rubricsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the resume point in the low bits, which marks this as a
        // resumed call.
        this.label |= 0x80000000;
        return RubricsInteractor.replaceUserSelectedRubricsWithActualIfNecessary(this.this$0, this);
    }
}
