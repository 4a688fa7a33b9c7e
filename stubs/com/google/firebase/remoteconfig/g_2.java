// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (obfuscated g_2; Firebase Remote
// Config fetches from Google's servers, which this build does not reach): g() = getInstance,
// c() = fetch (a task), b() = activate, c(key) = getString. No server answers, so a fetch completes
// at once without success, nothing is activated, and every key reads as remote config's default for
// a key it has no value for, the empty string.
package com.google.firebase.remoteconfig;

public class g_2 {

    private static final g_2 INSTANCE = new g_2();

    public static g_2 g() {
        return INSTANCE;
    }

    /** The fetch task: a(listener) = addOnCompleteListener, e() = isSuccessful. */
    public static final class FetchTask {
        public interface Listener {
            void a(FetchTask task);
        }

        public FetchTask a(Listener listener) {
            listener.a(this);
            return this;
        }

        public boolean e() {
            return false;
        }
    }

    public FetchTask c() {
        return new FetchTask();
    }

    public boolean b() {
        return false;
    }

    public String c(String key) {
        return "";
    }
}
