// Stand-in for Play services' com.google.android.gms.common.internal.Preconditions (obfuscated name d_2):
// b = checkArgument, j = checkNotNull, l = checkState.
package com.google.android.gms.common.internal;

public final class d_2 {

    private d_2() {
    }

    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static <T> T j(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void l(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
