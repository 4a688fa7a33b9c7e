/*
 * Registers a SensorEventForwarder for one sensor type and ties its lifetime to the emitter given
 * to collect, so mapped events reach the emitter until disposal unregisters the listener.
 */
package app.sensor;

import android.hardware.SensorManager;

import rs.l_2;

public final class SensorCollector implements jr.f_2 {
    public final SensorManager sensorManager;

    public final int sensorType;

    public final int samplingRate;

    public final l_2 mapper;

    public SensorCollector(SensorManager sensorManager, int sensorType, int samplingRate, l_2 mapper) {
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
        this.samplingRate = samplingRate;
        this.mapper = mapper;
    }

    public final void collect(jr.e_2 emitter) {
        final SensorEventForwarder sensorEventForwarder = new SensorEventForwarder(this.sensorType, this.mapper, emitter);
        sr.c_2.b_2 createEmitter = (sr.c_2.b_2) emitter;
        // Registration is skipped when the emitter's c() already returns true, but the
        // unregistering disposable is installed either way.
        if (!createEmitter.c()) {
            this.sensorManager.registerListener(sensorEventForwarder, this.sensorManager.getDefaultSensor(this.sensorType), this.samplingRate);
        }
        // Stops listening to the sensor once the subscription is cancelled.
        kr.a_2 disposable = new kr.a_2(() -> this.sensorManager.unregisterListener(sensorEventForwarder));
        io.reactivex.internal.disposables.DisposableHelper.set(createEmitter.b, disposable);
    }
}
