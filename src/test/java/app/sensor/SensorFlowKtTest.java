/*
 * Tests the ad bridge's gyroscope functions against Robolectric's shadow SensorManager.
 * ContextFunction reports whether a gyroscope is present, and ContextIntFunction returns a
 * Flowable of Vector3D readings. Subscribing registers one listener, which the test feeds events
 * by hand; it then reads the emitted value through a TestSubscriber and checks that cancelling
 * unregisters the listener.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ads.bridge.ContextFunction;
import ads.bridge.ContextIntFunction;

import io.reactivex.Flowable;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.subscribers.TestSubscriber;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SensorFlowKtTest {

    @Test
    public void gyroscopeReadingsArriveAsVectorsUntilCancelled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // The shadow sensor manager has no gyroscope here, so the check is false until one is
        // added.
        assertFalse((Boolean) ContextFunction.INSTANCE.invoke(context));
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadow.addSensor(gyroscope);
        assertTrue((Boolean) ContextFunction.INSTANCE.invoke(context));

        // the ad bridge's gyroscope stream, one reading kept per 20 ms
        Flowable<Vector3D> flow = (Flowable<Vector3D>) ContextIntFunction.INSTANCE.invoke(context, 20_000);
        // flow.test() subscribes at once, which is what registers the single listener counted
        // below.
        TestSubscriber<Vector3D> subscriber = flow.test();
        assertEquals(1, shadow.getListeners().size());
        SensorEventListener listener = shadow.getListeners().get(0);

        listener.onSensorChanged(SensorEventBuilder.newBuilder(gyroscope, new float[] {1f, 2f, 3f}).build());
        // a later reading of another sensor type is dropped, so the gyroscope's stays the latest
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer event goes to the same listener. assertValue below then requires
        // exactly one emitted value, the gyroscope's 1, 2, 3.
        listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {9f, 9f, 9f}).build());

        // awaitCount lets the value arrive asynchronously, checking every 10 ms for up to 2000 ms.
        subscriber.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 2000);
        subscriber.assertValue(new Vector3D(1f, 2f, 3f));

        subscriber.cancel();
        // Cancelling must unregister the listener, or the sensor would keep delivering readings
        // with no subscriber.
        assertFalse(shadow.hasListener(listener));
    }
}
