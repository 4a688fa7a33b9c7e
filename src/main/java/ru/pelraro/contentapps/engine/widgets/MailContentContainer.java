/*
 * FrameLayout with only the three standard constructors, each passing straight to the superclass,
 * so it lays out children exactly as FrameLayout does.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MailContentContainer extends FrameLayout {


    public MailContentContainer(Context context) {
        super(context);
    }

    public MailContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MailContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
