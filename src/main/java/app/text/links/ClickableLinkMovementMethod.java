/*
 * Gives TouchableLinkSpan links in a TextView press feedback. On a down event it finds the link
 * under the finger, marks it pressed and selects its text. Move events keep that state only while
 * the finger stays on the same link. Any other action unpresses the link and lets
 * LinkMovementMethod handle the event, which performs the click on release. Every path that ends
 * the press clears pressedSpan and the selection.
 */
package app.text.links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkMovementMethod extends LinkMovementMethod {
    /**
     * The link shown as pressed, or null. It is set on down and cleared whenever the press ends.
     */
    public TouchableLinkSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "textView");
        Intrinsics.checkNotNullParameter(buffer, "spannable");
        Intrinsics.checkNotNullParameter(event, "event");

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates are moved into layout space by removing padding and adding
                // scroll. For example, x 50 with 10 px left padding and scroll 0 gives 40.
                int x = ((int) event.getX() - widget.getTotalPaddingLeft()) + widget.getScrollX();
                int y = ((int) event.getY() - widget.getTotalPaddingTop()) + widget.getScrollY();
                Layout layout = widget.getLayout();
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

                TouchableLinkSpan[] spans = buffer.getSpans(off, off, TouchableLinkSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans, "link");
                // When spans overlap at the offset, only the first is used.
                TouchableLinkSpan link1 = ArraysKt.firstOrNull(spans);

                pressedSpan = link1;
                if (pressedSpan != null) {
                    pressedSpan.pressed = true;
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                }
                // The down event is consumed even when no link was hit.
                return true;
            case MotionEvent.ACTION_MOVE:
                int x2 = ((int) event.getX() - widget.getTotalPaddingLeft()) + widget.getScrollX();
                int y2 = ((int) event.getY() - widget.getTotalPaddingTop()) + widget.getScrollY();
                Layout layout2 = widget.getLayout();
                int off2 = layout2.getOffsetForHorizontal(layout2.getLineForVertical(y2), x2);

                TouchableLinkSpan[] spans2 = buffer.getSpans(off2, off2, TouchableLinkSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans2, "link");
                TouchableLinkSpan link = ArraysKt.firstOrNull(spans2);
                // Keep the press while the finger stays on the same link
                if (pressedSpan != null && !Intrinsics.areEqual(link, pressedSpan)) {
                    if (pressedSpan != null) {
                        pressedSpan.pressed = false;
                    }
                } else {
                    return true;
                }
                break;
            default:
                if (pressedSpan != null) {
                    pressedSpan.pressed = false;
                }
                // For a release, the superclass performs the click on the ClickableSpan under the
                // finger. Its return value is ignored, and the event is always reported handled.
                super.onTouchEvent(widget, buffer, event);
                break;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
        return true;
    }
}
