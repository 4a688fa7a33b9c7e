// Stand-in for the tracker SDK's check for a second host runtime (recovered name app.ads.EnvironmentCheck), computed
// at class load beside the Unity check: no such runtime in this app, so Result.present is false.
package app.ads;

public final class EnvironmentCheck {

    private EnvironmentCheck() {
    }

    public static final class Result {
        public static final boolean present = false;

        private Result() {
        }
    }
}
