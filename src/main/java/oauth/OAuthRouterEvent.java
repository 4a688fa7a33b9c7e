/*
 * Defines a small event hierarchy for the stages of an OAuth route, Goal, Start, Success and
 * Failure, each built for one ActivityLifecycleHandler service.
 */
package oauth;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.font.Intrinsics;

public abstract class OAuthRouterEvent {

    /**
     * The service and the marker are not stored, so an event carries no data beyond its subclass.
     */
    public OAuthRouterEvent(ActivityLifecycleHandler service, DefaultConstructorMarker marker) {
    }

    public static final class Goal extends OAuthRouterEvent {
        public Goal(ActivityLifecycleHandler service) {
            super(service, null);
            // super runs first, so a null service is rejected only after the base constructor has
            // returned.
            Intrinsics.checkNotNullParameter(service, "service");
        }
    }

    public static final class Start extends OAuthRouterEvent {
        public Start(ActivityLifecycleHandler service) {
            super(service, null);
            Intrinsics.checkNotNullParameter(service, "service");
        }
    }

    public static final class Success extends OAuthRouterEvent {
        public Success(ActivityLifecycleHandler service) {
            super(service, null);
            Intrinsics.checkNotNullParameter(service, "service");
        }
    }

    public static final class Failure extends OAuthRouterEvent {
        public Failure(ActivityLifecycleHandler service) {
            super(service, null);
            Intrinsics.checkNotNullParameter(service, "service");
        }
    }
}
