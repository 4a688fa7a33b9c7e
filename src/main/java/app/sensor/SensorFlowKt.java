/*
 * Checks whether a default sensor of a type exists and builds a reactive stream of that sensor's
 * mapped readings through SensorCollector.
 */
package app.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.concurrent.TimeUnit;

import rs.l_2;

public final class SensorFlowKt {
    public static final boolean hasSensor(Context context, int sensorType) {
        // A missing or unexpected sensor service counts as no sensor instead of throwing.
        Object systemService = context.getSystemService("sensor");
        SensorManager sensorManager = (SensorManager)
                (systemService instanceof SensorManager ? systemService : null);
        return sensorManager != null && sensorManager.getDefaultSensor(sensorType) != null;
    }

    public static final <D> jr.d_2<D> sensorFlow(Context context, int sensorType, int samplingRate,
                                                 l_2<? super SensorEvent, ? extends D> mapper) {
        Object systemService = context.getSystemService("sensor");
        SensorManager sensorManager = (SensorManager)
                (systemService instanceof SensorManager ? systemService : null);
        // Without a SensorManager the stream is the fixed value sr.f_2.b and no collector is
        // built.
        if (sensorManager == null) {
            int bufferSize = jr.d_2.a_5;
            return (jr.d_2<D>) sr.f_2.b;
        }
        SensorCollector sensorCollector = new SensorCollector(sensorManager, sensorType, samplingRate, mapper);
        int bufferSize = jr.d_2.a_5;
        int mode = 1;
        s.g_2.C(mode, "mode is null");
        // The same samplingRate goes to registerListener and, read as microseconds, to d; for
        // example 20000 means 20 ms there.
        return new sr.c_2<>(sensorCollector, mode).d((long) samplingRate, TimeUnit.MICROSECONDS);
    }
}
