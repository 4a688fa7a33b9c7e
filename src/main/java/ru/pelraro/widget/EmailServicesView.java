/*
 * A ListView that shows only as many service rows as fit into a height given from outside. It
 * reads the row height and a maximum row count from styled attributes and wraps any adapter in a
 * ServiceGridAdapter. On each measure it works out how many rows fit, passes that count to the
 * wrapper, and measures with the height as an upper bound. An adapter must be set before the first
 * measure, or getAdapterWrapper returns null.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import generated.resources.app.Colors;
import generated.resources.app.Styleables;

public class EmailServicesView extends ListView {
    /**
     * Row count computed in the latest onMeasure; it is 0 until the first measure.
     */
    private int visibleCount;
    private int serviceHeight;
    private int maxServicesCount;
    /**
     * Stays 0 until setAvailableHeight is called, which makes the list measure to no rows.
     */
    private int availableHeight;

    public EmailServicesView(Context context) {
        this(context, null);
    }

    public EmailServicesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailServicesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = null;
        try {
            a = context.getTheme().obtainStyledAttributes(attrs, Styleables.EmailServicesView, defStyle, 0);
            serviceHeight = a.getDimensionPixelSize(Styleables.EmailServicesView_serviceHeight, defaultServiceHeight());
            // Defaults to 6 when the attribute is absent.
            maxServicesCount = a.getInt(Styleables.EmailServicesView_maxServicesCount, 6);
        } finally {
            if (a != null) {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                a.recycle();
            }
        }
    }

    private int defaultServiceHeight() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 64 dp using density, e.g. a density of 2 gives 128 px.
        return Math.round(density * 64);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // At this point visibleCount holds the value from the last measure, or 0 before the first;
        // onMeasure then updates the wrapper.
        super.setAdapter(new ServiceGridAdapter(adapter, visibleCount, maxServicesCount));
    }

    private ServiceGridAdapter getAdapterWrapper() {
        return (ServiceGridAdapter) getAdapter();
    }

    @Override
    public int getSolidColor() {
        // View uses this color when drawing fading edges as a solid color.
        return ContextCompat.getColor(getContext(), Colors.transcendent_white);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec =
                MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST);

        // For example, 400 px available with 8 px padding at top and bottom and 128 px rows gives
        // (400 - 16) / 128 = 3. Integer division drops the partial row, and a serviceHeight of 0
        // throws ArithmeticException.
        visibleCount = (availableHeight - getPaddingTop() - getPaddingBottom()) / serviceHeight;
        getAdapterWrapper().setVisibleCount(visibleCount);
        getAdapterWrapper().notifyDataSetChanged();
        // the list is measured with the rows that fit, the first time too
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * Only stores the value without requesting layout, so it takes effect at the next measure
     * pass.
     */
    public void setAvailableHeight(int height) {
        availableHeight = height;
    }
}
