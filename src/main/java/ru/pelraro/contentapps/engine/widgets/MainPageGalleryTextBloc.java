package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.mailnews.widgets.MainPageGalleryImage;

public class MainPageGalleryTextBloc extends RelativeLayout {

	public MainPageGalleryTextBloc(Context context, AttributeSet attrs) {
		super(context, attrs);

	}


	/*
	 * Takes the width of the sibling image when it is wider than
	 * three quarters of the available width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float w = MeasureSpec.getSize(widthMeasureSpec);
		// The parent must contain a MainPageGalleryImage with id newsbloc_img, and that image is
		// expected to be measured before this view.
		MainPageGalleryImage img = ((MainPageGalleryImage) ((View) this.getParent()).findViewById(ViewIds.newsbloc_img));
		Float h = Float.valueOf(img.getMeasuredWidth());
		// For example, with 400 available and an image width of 320: 320 is more than 300, so the
		// width becomes exactly 320.
		if(h > 0.75*w)
			w = h;
		super.onMeasure(MeasureSpec.makeMeasureSpec((int) w,
				MeasureSpec.EXACTLY), heightMeasureSpec);
	}
}
