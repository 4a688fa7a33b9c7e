// Stand-in for the superapp kit's pair of stats observers registered with its activity tracker (recovered
// name tracking.ObserverPair): equal pairs hold equal observers; a foreground change sends nothing.
package tracking;

import android.app.Activity;

import java.util.Objects;

import lifecycle.LifecycleHelper;

public final class ObserverPair implements LifecycleHelper.Listener {

    public final Observer first;
    public final Observer second;

    public ObserverPair(Observer first, Observer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObserverPair)) {
            return false;
        }
        ObserverPair o = (ObserverPair) other;
        return Objects.equals(first, o.first) && Objects.equals(second, o.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
