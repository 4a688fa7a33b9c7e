// Stands for androidx.work.ExistingPeriodicWorkPolicy under its obfuscated name (only the constant called); the served work-runtime 2.8.1 value.
package androidx.work;

public final class d_2 {
    public static final ExistingPeriodicWorkPolicy REPLACE = ExistingPeriodicWorkPolicy.REPLACE;

    private d_2() {
    }
}
