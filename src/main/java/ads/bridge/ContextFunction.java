/*
 * Reports whether the given context has sensor type 4, which fits the Context-to-Boolean shape
 * that AdRefreshController takes as canShow.
 */
package ads.bridge;

import android.content.Context;

import app.font.Intrinsics;
import functions.Function1;
import runtime.Lambda;
import app.sensor.SensorFlowKt;

public final class ContextFunction extends Lambda implements Function1 {
    public static final ContextFunction INSTANCE = new ContextFunction();

    public ContextFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Context; anything else fails the cast or the null check.
        Context context2 = (Context) obj;
        Intrinsics.checkNotNullParameter(context2, "$this$$receiver");
        Intrinsics.checkNotNullParameter(context2, "<this>");
        return SensorFlowKt.hasSensor(context2, 4);
    }
}
