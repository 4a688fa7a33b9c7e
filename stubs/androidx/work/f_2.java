// Stands for androidx.work.NetworkType under its obfuscated name (only the constant called); the served work-runtime 2.8.1 value.
package androidx.work;

public final class f_2 {
    public static final NetworkType CONNECTED = NetworkType.CONNECTED;

    private f_2() {
    }
}
