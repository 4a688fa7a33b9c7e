package adapters;

import android.hardware.SensorEvent;

/**
 * Maps a sensor reading to the value the three-argument constructor builds from its first three
 * values (x, y, z).
 */
public final class FunctionAdapter extends ss.m_2 implements rs.l_2<SensorEvent, Object> {
    public final rs.q_2 constructor;

    public FunctionAdapter(rs.q_2 constructor) {
        super(1);
        this.constructor = constructor;
    }

    @Override
    public Object b(SensorEvent event) {
        return constructor.d(event.values[0], event.values[1], event.values[2]);
    }
}
