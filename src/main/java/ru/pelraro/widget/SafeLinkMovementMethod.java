/*
 * Handles taps on links in a text view like the standard link movement method, but when no
 * activity can open a link it shows a short toast instead of letting the exception escape.
 */
package ru.pelraro.widget;

import android.content.ActivityNotFoundException;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelraro.app.R;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    private static SafeLinkMovementMethod instance;

    private SafeLinkMovementMethod() {

    }

    public static SafeLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(widget.getContext(), R.string.no_browser_to_open_link, Toast.LENGTH_SHORT).show();
        }
        // After the toast, the touch is still reported as handled.
        return true;
    }

}
