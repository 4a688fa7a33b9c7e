/*
 * Indicator row padded by 10 through dpToPx on every side. setSelected gives the child ImageView
 * tagged with the chosen Integer index the dot drawable and every other tagged child the dot_
 * drawable.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.utils.DateFormatter;

public class Dots extends LinearLayout {

	private int dotCount;

    private int totalCount;

    public Dots(Context context) {
		super(context);
        initPadding();
	}

	public Dots(Context context, AttributeSet attrs) {
		super(context, attrs);
        initPadding();
	}

    private void initPadding() {
        final int padding = DateFormatter.getInstance().dpToPx(getContext(), 10);
        setPadding(padding, padding, padding, padding);
    }

    public void setSelected(int index) {
        // With over 30 pages, the selection is squeezed onto 30 dots: the first 15 map directly,
        // the middle pages stay on dot 15, and the last 15 take dots 15 to 29. Example: totalCount
        // 40, shift 10, index 20 gives 15 and index 35 gives 30-(40-35)=25.
        if (totalCount > 30) {
            int shift = totalCount - 30;

            if (index >= 15 && index < shift + 15) {
                index = 15;
            } else if (index >= shift + 15) {
                index = 30 - (totalCount - index);
            }
        }

		for (int i = 0; i < dotCount; i++) {
			ImageView img = (ImageView) findViewWithTag(i);
			if (i == index)	{
				img.setImageResource(DrawableIds.dot);
			} else {
				img.setImageResource(DrawableIds.dot_);
			}
		}
	}
}
