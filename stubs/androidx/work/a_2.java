// Stands for androidx.work.BackoffPolicy under its obfuscated name (only the constant called); the served work-runtime 2.8.1 value.
package androidx.work;

public final class a_2 {
    public static final BackoffPolicy EXPONENTIAL = BackoffPolicy.EXPONENTIAL;

    private a_2() {
    }
}
