package app.ads;

/**
 * Computed once at class load. Bit 2 mirrors EnvironmentCheck.Result.present.
 */
public class UnityDetector {
    public static int flags;

    static {
        if (EnvironmentCheck.Result.present) {
            flags |= 2;
        }

        // Bit 1 marks a Unity runtime, found either by its activity class or its native library
        boolean z = false;
        try {
            Class.forName("com.unity3d.player.UnityPlayerActivity");
            z = true;
        } catch (Throwable unused) {
            try {
                // Throwable also covers the UnsatisfiedLinkError raised when no such library
                // exists.
                Runtime.getRuntime().loadLibrary("unity");
                z = true;
            } catch (Throwable unused2) {
            }
        }
        if (z) {
            flags |= 1;
        }
    }
}
