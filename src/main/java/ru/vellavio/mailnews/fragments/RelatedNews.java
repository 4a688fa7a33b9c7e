/*
 * Builds in code a vertical panel listing an article's related stories and related news.
 * createView sets up the padded container, and addNews adds a separator and rows for stories
 * first, then news. When both lists are empty, it adds a single placeholder text instead. Each row
 * carries its id in its tag and gets the story_item or news_item view id, so the passed click
 * listeners can read which item was tapped.
 */
package ru.vellavio.mailnews.fragments;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.List;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase.PairLongString;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.widget.R;

public class RelatedNews {

	/**
	 * Padding is 10dp on the sides, 15dp at the bottom and none at the top, converted to pixels
	 * for the device.
	 */
	public static View createView(Context c,
			ArticleBean bean,
			OnClickListener onNewsClickListener,
			OnClickListener onStoryClickListener) {
		LinearLayout view = new LinearLayout(c);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		view.setLayoutParams(params);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setPadding(Converters.dp2px(c, 10), 0, Converters.dp2px(c, 10),
				Converters.dp2px(c, 15));
		view.setBackgroundResource(R.color.articleTabContentBackground);

		addNews(view, bean.getStories(), bean.getRelatedNews(), c,
				onNewsClickListener, onStoryClickListener);

		return view;
	}

	private static void addNews(LinearLayout view, List<ArticleBean.RelatedStory> relatedStroies, List<ru.pelraro.contentapps.engine.beans.RelatedNews> relatedNews, Context c,
			OnClickListener onNewsClickListener,
			OnClickListener onStoryClickListener) {
		boolean hasStories = !Utils.isEmptyOrNull(relatedStroies);
		// The placeholder appears only when both lists are empty; otherwise stories are added
		// before news.
		if (!hasStories && Utils.isEmptyOrNull(relatedNews)) {
			view.addView(createEmtyView(c));
		} else {
			if (hasStories) {
				View separator = createSeparator(c, c
						.getString(R.string.relatedStories));
				view.addView(separator);
				for (int i = 0; i < relatedStroies.size(); i++) {
					
					// Only the first story row gets the main selector and doubled top padding.
					View v = createStoryRow(c, relatedStroies.get(i).storyInfo, i == 0);
					v.setOnClickListener(onStoryClickListener);
					view.addView(v);
				}
			}
			if (!Utils.isEmptyOrNull(relatedNews)) {
				// The "related news" separator appears only below stories; without stories, a
				// blank 10dp spacer takes its place.
				if (hasStories) {
					View separator = createSeparator(c,
							c.getString(R.string.relatedNews));
					view.addView(separator);
				} else {
					View empty = new View(c);
					empty.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Converters.dp2px(c, 10)));
					view.addView(empty);
				}

				for (int i = 0; i < relatedNews.size(); i++) {
					// The main highlight goes to the first news row only when stories precede it.
					// Example: with 0 stories and 3 news, all three rows use
					// article_related_selector.
					View v = createNewsRow(relatedNews.get(i), i == 0
							&& hasStories, c);
					v.setOnClickListener(onNewsClickListener);
					view.addView(v);
				}
			}
		}

	}

	private static View createSeparator(Context c, String text) {
		TextView tv = new TextView(c);
		tv.setPadding(0, Converters.dp2px(c, 15), 0, Converters.dp2px(c, 15));

		// The size is converted from 16dp to pixels and set in px units, so it follows screen
		// density but not the user's font scale.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Converters.dp2px(c, 16));

		tv.setTextColor(c.getResources().getColor(R.color.grayText));

		tv.setText(text);

		return tv;
	}

	private static View createNewsRow(ru.pelraro.contentapps.engine.beans.RelatedNews bean, boolean isFirst,
			Context c) {
		View view = ViewFactory.createView(LayoutInflater.from(c), 3);

		TextView date = (TextView) view.findViewById(R.id.newsbloc_time);
		TextView title = (TextView) view.findViewById(R.id.newsbloc_title);

		View delim = view.findViewById(R.id.newsbloc_delim);

		// Padding is read before setBackgroundResource, because setting a background can replace
		// the view's padding; reapplying it afterwards keeps the layout's values.
		int paddingB = view.getPaddingBottom();
		int paddingL = view.getPaddingLeft();
		int paddingT = view.getPaddingTop();
		int paddingR = view.getPaddingRight();

		view.setBackgroundResource(isFirst ? R.drawable.article_related_main_selector
				: R.drawable.article_related_selector);
		// Example: a top padding of 8 px becomes 16 px on the first row.
		if (isFirst)
			paddingT *= 2;

		view.setPadding(paddingL, paddingT, paddingR, paddingB);

		title.setText(bean.getTitle());
		date.setText(Converters.toRequiredDate(bean.getPubDate()));

		delim.setVisibility(View.GONE);

		// The news id in the tag is what the click listener gets from the clicked view.
		view.setTag(bean.getNewsId());
		view.setId(R.id.news_item);

		return view;
	}

	private static View createStoryRow(Context c, PairLongString bean,
			boolean isFirst) {
		View view = ViewFactory.createView(LayoutInflater.from(c), 2);
		view.setId(R.id.story_item);

		TextView title = (TextView) view.findViewById(R.id.newsbloc_title);

		title.setText(bean.getName());

		int paddingB = view.getPaddingBottom();
		int paddingL = view.getPaddingLeft();
		int paddingT = view.getPaddingTop();
		int paddingR = view.getPaddingRight();

		view.setBackgroundResource(isFirst ? R.drawable.article_related_main_selector
				: R.drawable.article_related_selector);
		if (isFirst)
			paddingT *= 2;

		view.setPadding(paddingL, paddingT, paddingR, paddingB);

		// The story id goes in the tag for the story click listener.
		view.setTag(bean.getId());

		return view;
	}

	private static View createEmtyView(Context c) {
		TextView tv = new TextView(c);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				Converters.dp2px(c, 300));
		tv.setLayoutParams(params);
		// These are 20 raw pixels, unlike the dp-converted sizes elsewhere.
		tv.setPadding(20, 20, 20, 20);

		tv.setText(c.getString(R.string.no_related_news));
		tv.setGravity(Gravity.CENTER);

		return tv;
	}

}
