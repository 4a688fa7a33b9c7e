/*
 * Builds a horizontal row of share buttons, one per social network, each added unless its boolean
 * styled attribute is false. Every button's click goes to a listener taken from one shared helper.
 * setArticleBean passes the article to that helper, and the listeners read it at click time.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.StyleableRes;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper.Type;

public class SharingWidget extends LinearLayout {

	private SharingWidgetHelper helper;
	
	public SharingWidget(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.MailNewsSharingWidget, 0, 0);
		try {
			helper = new SharingWidgetHelper(context);
			
			// Every button is 36 dp square with a 10 dp left margin, so at density 2.0 that is 72
			// by 72 px with 20 px gaps; one params object is reused for all buttons.
			final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getContext().getResources().getDisplayMetrics()),
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getContext().getResources().getDisplayMetrics()));
			buttonParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics()), 0, 0, 0);
			buttonParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			
			// Attribute indexes 0 to 4 map to the MM, OK, FB, VK and Twitter buttons, and the
			// order of these calls sets their left-to-right order; a missing attribute counts as
			// true.
			if (array.getBoolean(0, true)) {
				addView(createButton(DrawableIds.ic_article_share_share_mm, helper.getClickListener(Type.MM)), buttonParams);
			}
			if (array.getBoolean(1, true)) {
				addView(createButton(DrawableIds.ic_article_share_share_ok, helper.getClickListener(Type.OK)), buttonParams);
			}
			if (array.getBoolean(2, true)) {
				addView(createButton(DrawableIds.ic_article_share_share_fb, helper.getClickListener(Type.FB)), buttonParams);
			}
			if (array.getBoolean(3, true)) {
				addView(createButton(DrawableIds.ic_article_share_share_vk, helper.getClickListener(Type.VK)), buttonParams);
			}
			if (array.getBoolean(4, true)) {
				addView(createButton(DrawableIds.ic_article_share_share_tw, helper.getClickListener(Type.TWITTER)), buttonParams);
			}
		} catch (final Throwable e) {
			// A failure is only printed, so buttons added before it stay and the constructor still
			// returns.
			e.printStackTrace();
		} finally {
			if (array != null) {
				array.recycle();
			}
		}
		 
	}
	
	/**
	 * Zero padding and a transparent background let the drawable alone fill the button.
	 */
	private ImageButton createButton(final int drawableId, final OnClickListener onClickListener) {
		final ImageButton button = new ImageButton(getContext());
		button.setPadding(0, 0, 0, 0);
		button.setImageResource(drawableId);
		button.setOnClickListener(onClickListener);
		button.setBackgroundColor(Color.TRANSPARENT);
		return button;
	}
	
	public void setArticleBean(final ArticleBean articleBean) {
		helper.setArticle(articleBean);
	}
}
