/*
 * Lazy initializer for ItemAdapter's selection: each invoke returns a new, empty SimpleArrayMap.
 */
package popup;

import androidx.collection.SimpleArrayMap;

import ss.m_2;

public final class MapFactory extends m_2 implements rs.a_2 {
    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleArrayMap<>();
    }
}
