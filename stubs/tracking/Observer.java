// Stand-in for the superapp kit's stats session observer (recovered name tracking.Observer): keeps the
// application, the stats config and its kind (0 or 1); no stats are sent.
package tracking;

import android.app.Application;

import java.util.Objects;

import stat.SuperappStatConfig;

public final class Observer {

    public final Application application;
    public final SuperappStatConfig config;
    public final int kind;

    public Observer(Application application, SuperappStatConfig config, int kind) {
        this.application = application;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Observer)) {
            return false;
        }
        Observer o = (Observer) other;
        return application == o.application && Objects.equals(config, o.config) && kind == o.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(config, kind);
    }
}
