/*
 * RecyclerView whose three constructors all call initialize; that method has no body, so the view
 * behaves exactly as RecyclerView.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MailRecyclerView extends RecyclerView {

    public MailRecyclerView(final Context context) {
        super(context);
        initialize();
    }

    public MailRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MailRecyclerView(final Context context, final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Shared hook run by every constructor; it currently does nothing.
     */
    private void initialize(){

    }
}
