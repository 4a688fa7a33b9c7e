/*
 * A clickable text span whose text and background colors switch between a normal and a pressed
 * pair, chosen by its pressed flag. ClickableLinkMovementMethod sets that flag during touches.
 */
package app.text.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public abstract class TouchableLinkSpan extends ClickableSpan {
    public final int normalColor;
    public final int pressedColor;
    public final int pressedBgColor;
    public final int normalBgColor;
    public boolean pressed;

    public TouchableLinkSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, int normalBackgroundColor, int mask) {
        // Bit 8 of the mask selects the default normal background
        normalBackgroundColor = (mask & 8) != 0 ? 0 : normalBackgroundColor;
        this.normalColor = normalTextColor;
        this.pressedColor = pressedTextColor;
        this.pressedBgColor = pressedBackgroundColor;
        this.normalBgColor = normalBackgroundColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setColor(pressed ? pressedColor : normalColor);
        ds.bgColor = pressed ? pressedBgColor : normalBgColor;
    }
}
