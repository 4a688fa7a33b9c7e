/*
 * Bridges SensorManager callbacks into an emitter, passing on only mapped events from the
 * configured sensor type.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import rs.l_2;

import jr.e_2;

public final class SensorEventForwarder implements SensorEventListener {
    public final int sensorType;

    public final l_2 mapper;

    public final e_2 emitter;

    public SensorEventForwarder(int sensorType, l_2 mapper, e_2 emitter) {
        this.sensorType = sensorType;
        this.mapper = mapper;
        this.emitter = emitter;
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor;
        // Null events, events without a sensor and other sensor types are dropped, as are events
        // the mapper turns into null, so the emitter never receives null.
        if (sensorEvent != null && (sensor = sensorEvent.sensor) != null && sensor.getType() == this.sensorType) {
            Object mapped = this.mapper.b(sensorEvent);
            if (mapped != null) {
                this.emitter.e(mapped);
            }
        }
    }
}
