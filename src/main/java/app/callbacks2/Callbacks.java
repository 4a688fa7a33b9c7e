/*
 * Value-style holder for a single close callback; equality, hashing and the text form all depend
 * only on that one field.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rs.l_2;

import app.text.IframeSettings;

public final class Callbacks<T> {
    /**
     * Final and initialized to null, and neither constructor assigns it, so every instance holds
     * null here.
     */
    public final l_2<T, Unit> onClose = null;

    public Callbacks() {
    }

    /**
     * The callback and int arguments are not stored.
     */
    public Callbacks(l_2 onCloseCallback, int i) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClose, ((Callbacks) obj).onClose)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        l_2<T, Unit> onClose = this.onClose;
        // A null callback hashes to 0, which fits equals treating two null callbacks as equal.
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Appends the callback and a closing parenthesis to the builder started with the prefix
        // text.
        return IframeSettings.a("Callbacks(onClose=").append(this.onClose).append(')').toString();
    }
}
