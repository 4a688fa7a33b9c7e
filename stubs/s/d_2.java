// Stand-in for a shrinker-merged object pool (s.d_2): androidx's Pools.SimplePool of the given size; the
// second number is the kind the shrinker merged (0 the constraint solver's pools, 1 a graph's list pool);
// b() = acquire, a(instance) = release (n0.f_2).
package s;

import androidx.core.util.Pools;

public class d_2<T> extends Pools.SimplePool<T> implements n0.f_2<T> {

    public final int a;

    public d_2(int maxPoolSize, int kind) {
        super(maxPoolSize);
        this.a = kind;
    }

    @Override
    public T b() {
        return acquire();
    }

    @Override
    public boolean a(T instance) {
        return release(instance);
    }
}
