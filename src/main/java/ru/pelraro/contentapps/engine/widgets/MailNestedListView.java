/*
 * A ListView that turns on nested scrolling from every constructor, so an enclosing
 * CoordinatorLayout receives its scroll events; all three constructors share one helper.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class MailNestedListView extends ListView {

	public MailNestedListView(Context context) {
		super(context);
		enableNestedScrolling();
	}

	public MailNestedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		enableNestedScrolling();
	}

	public MailNestedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableNestedScrolling();
	}

	private void enableNestedScrolling() {
		// setNestedScrollingEnabled exists on View only from API 21, so older devices skip it and
		// scroll without nesting.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			this.setNestedScrollingEnabled(true);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
