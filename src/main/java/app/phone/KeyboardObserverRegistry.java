/*
 * Static keyboard state shared with SystemBarStyler.applyInsets: the observers to notify, the last
 * bottom inset seen and a 100 dp threshold in pixels. This class itself only adds and removes
 * observers.
 */
package app.phone;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardObserverRegistry {
    public static final KeyboardObserverRegistry INSTANCE = null;

    /**
     * Insertion order sets notification order, and adding the same observer twice keeps one entry.
     */
    public static final LinkedHashSet<KeyboardObserver> observers;

    public static int lastKeyboardHeight;
    public static final int minKeyboardHeight;

    public interface KeyboardObserver {
        void onKeyboardHidden();

        void onKeyboardShown(int i);
    }

    public static final void addObserver(KeyboardObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.add(observer);
    }

    public static final void removeObserver(KeyboardObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.remove(observer);
    }

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(dm, "getSystem().displayMetrics");
        // Rounded up; at density 2.75 this is ceil(275.0) = 275 px.
        minKeyboardHeight = (int) Math.ceil((double) (dm.density * 100));
        observers = new LinkedHashSet<>();
    }
}
