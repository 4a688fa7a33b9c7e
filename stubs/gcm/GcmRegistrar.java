// Stand-in for the push SDK's registrar (recovered name gcm.GcmRegistrar): failed = a failure was
// already reported; listener hears the outcome; PlayServicesCallback = the play services check's
// answer, bound to its registrar (this$0).
package gcm;

import java.util.concurrent.atomic.AtomicBoolean;

public class GcmRegistrar {

    public final AtomicBoolean failed = new AtomicBoolean();

    public Listener listener;

    public interface Listener {
        void onResult(push.RegistrationResult result);
    }

    public static class PlayServicesCallback {

        public final GcmRegistrar this$0;

        public PlayServicesCallback(GcmRegistrar registrar) {
            this.this$0 = registrar;
        }
    }
}
