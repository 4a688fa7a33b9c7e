/*
 * Holds the suspended state of GeolocationUpdater.detectLocation between resumptions. L$0 keeps a
 * saved local, label records the suspension point, and result receives the value the awaited call
 * produced. On resume, invokeSuspend stores that value and re-enters detectLocation with this same
 * object, so it continues from the recorded label.
 */
package app.geolocation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.pelraro.search.geolocation.GeolocationUpdater;

@DebugMetadata(c = "ru.pelraro.search.geolocation.GeolocationUpdater", f = "GeolocationUpdater.kt", l = {95}, m = "detectLocation")
public final class DetectLocationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final GeolocationUpdater this$0;

    public DetectLocationContinuation(GeolocationUpdater geolocationUpdater, Continuation<? super DetectLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = geolocationUpdater;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return GeolocationUpdater.detectLocation(this.this$0, this);
    }
}
