package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus and soft keyboard helpers for views.
 */
public final class FocusUtils {

    private FocusUtils() {
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void requestFocus(View view) {
        view.requestFocus();
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void focusAndShowKeyboard(View view) {
        requestFocus(view);
        showKeyboard(view);
    }

    /** Focuses the view and shows the keyboard once it is attached to a window (at once if it is). */
    public static void focusOnAttach(View view) {
        if (view.isAttachedToWindow()) {
            focusAndShowKeyboard(view);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                focusAndShowKeyboard(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Drops the focus of the view and hides the keyboard of its window. */
    public static void clearFocus(View view) {
        view.clearFocus();
        inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the activity's focused view; does nothing for other contexts. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                inputMethodManager(context).hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
