/*
 * Holds the suspended state of a getNewRubrics call on a RubricsInteractor. When the coroutine
 * resumes, it passes itself back into that static method together with the resume value.
 */
package rubrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.pelraro.mailnews.data.interactor.RubricsInteractor", f = "RubricsInteractor.kt", l = {109}, m = "getNewRubrics")
public final class GetNewRubricsContinuation extends ContinuationImpl {
    public Object tmp;
    public Object result;
    public int label;
    public final RubricsInteractor this$0;

    public GetNewRubricsContinuation(RubricsInteractor rubricsInteractor, Continuation<? super GetNewRubricsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = rubricsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the low bits of label unchanged. In Kotlin's suspend
        // convention that bit marks the call below as a resumption rather than a fresh call.
        this.label |= 0x80000000;
        return RubricsInteractor.getNewRubrics(this.this$0, null, this);
    }
}
