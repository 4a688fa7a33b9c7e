/*
 * Builds a sensor stream for sensor type 4 from a context and an integer, which fits the shape
 * that AdRefreshController takes as createPlayer. Vector3ConstructorTwo builds each reading.
 */
package ads.bridge;

import android.content.Context;

import adapters.FunctionAdapter;
import app.font.Intrinsics;
import functions.Function2;
import runtime.Lambda;
import app.sensor.SensorFlowKt;
import app.sensor.Vector3ConstructorTwo;

public final class ContextIntFunction extends Lambda implements Function2 {
    public static final ContextIntFunction INSTANCE = new ContextIntFunction();

    public ContextIntFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context2 = (Context) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(context2, "$this$$receiver");
        Intrinsics.checkNotNullParameter(context2, "<this>");
        Vector3ConstructorTwo constructor = Vector3ConstructorTwo.INSTANCE;
        // The integer reaches sensorFlow unchanged, and the constructor is wrapped in a
        // FunctionAdapter before being passed.
        return SensorFlowKt.sensorFlow(context2, 4, intValue, new FunctionAdapter(constructor));
    }
}
