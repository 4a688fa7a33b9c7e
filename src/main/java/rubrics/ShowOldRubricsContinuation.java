/*
 * Holds the suspended state of a showOldRubricsWithNewContentIfNecessary call. Unlike the sibling
 * continuations, it keeps two scratch slots, and on resume it re-enters that static method with
 * itself.
 */
package rubrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.pelraro.mailnews.data.interactor.RubricsInteractor", f = "RubricsInteractor.kt", l = {123, 124, 131}, m = "showOldRubricsWithNewContentIfNecessary")
public final class ShowOldRubricsContinuation extends ContinuationImpl {
    public Object tmp;
    // Second scratch slot beside tmp, for a further value the resumed method reads back.
    public Object tmp2;
    public Object result;
    public int label;
    public final RubricsInteractor this$0;

    public ShowOldRubricsContinuation(RubricsInteractor rubricsInteractor, Continuation<? super ShowOldRubricsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = rubricsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits of label, so the call below sees a resumption.
        this.label |= 0x80000000;
        return RubricsInteractor.showOldRubricsWithNewContentIfNecessary(this.this$0, this);
    }
}
