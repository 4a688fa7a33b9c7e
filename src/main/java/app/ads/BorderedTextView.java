/*
 * A TextView that paints a GradientDrawable behind its text as a border and fill, and widens its
 * measured size to make room for it. The drawable starts with a zero-width dark stroke and a
 * transparent fill. setBorder and setBorderWithRadius change the stroke and corners, and
 * setBackgroundColor changes the drawable's fill instead of the view background. Each setter calls
 * invalidate, so onDraw sizes and draws the drawable again.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BorderedTextView extends TextView {
	public final GradientDrawable strokeDrawable = new GradientDrawable();
	public int strokeWidth;

	public BorderedTextView(final Context context) {
		super(context, null, 0);

		strokeDrawable.setStroke(0, 0xFF333333);
		strokeDrawable.setColor(0x00000000);

		// This is 2dp in pixels, for example 2 at density 1.0 or 6 at density 3.0. It sets the
		// extra measured width and the left bound offset, not the width of the drawn stroke.
		strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
	}

	public void setBorder(final int width, final int color) {
		strokeDrawable.setStroke(width, color);
		strokeDrawable.setCornerRadius(0);
		invalidate();
	}

	public void setBorderWithRadius(final int width, final int color, final int radius) {
		strokeDrawable.setStroke(width, color);
		strokeDrawable.setCornerRadius(radius);
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The drawable is drawn before super.onDraw so the text paints over it. Its left edge
		// starts strokeWidth left of the left padding, but not left of the view.
		strokeDrawable.setBounds(Math.max(0, getPaddingLeft() - strokeWidth), getPaddingTop(), getWidth(), getHeight());
		strokeDrawable.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = super.getMeasuredWidth();
		// Adds strokeWidth on each side, so at density 1.0 a text width of 100px is measured as
		// 104px. The height stays as measured.
		setMeasuredDimension(width + strokeWidth * 2, getMeasuredHeight());
	}

	@Override
	public void setBackgroundColor(final int color) {
		// The colour goes into the drawable's fill, which covers only the bounds set in onDraw.
		strokeDrawable.setColor(color);
		invalidate();
	}
}
