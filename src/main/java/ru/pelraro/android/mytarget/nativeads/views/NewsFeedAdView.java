/*
 * Fills a news-feed ad layout from a banner and then rearranges the children it inherits, in code,
 * to suit that banner. The layout depends on banner.i(): "web" banners show banner.I() in g, and
 * "store" banners show either a rating block or a category line. Every path then moves p onto this
 * view, hides four children, binds the image and texts and gives p a pressed-state background. A
 * last branch may put p in a new row inside i, together with q or with g.
 */
package ru.pelraro.android.mytarget.nativeads.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.pelraro.android.mytarget.core.g.a.f;
import ru.pelraro.android.mytarget.core.ui.views.AbstractNativeAdView;

public class NewsFeedAdView extends AbstractNativeAdView {
	public NewsFeedAdView(final Context context) {
		super(context);
	}

	@Override
	public void setupView(final f banner) {
		super.setupView(banner);
		// Any value of banner.i() other than "web" or "store" skips both branches, and these
		// children stay as the superclass set them.
		if("web".equals(banner.i()))
		{
			g.setVisibility(VISIBLE);
			o.setVisibility(GONE);
			g.setText(banner.I());
			l.setText(banner.I());
		}
		else if("store".equals(banner.i()))
		{
			// The parts are joined with ", " only when both are non-empty. "Games" and "Puzzle"
			// give "Games, Puzzle", only "Puzzle" gives "Puzzle", and neither gives "". The text
			// is shown only when banner.L() is false.
			String category = banner.G();
			String subcategory = banner.H();
			String categories = "";
			if(!TextUtils.isEmpty(category))
				categories += category;
			if(!TextUtils.isEmpty(categories) && !TextUtils.isEmpty(subcategory))
				categories += ", ";
			if(!TextUtils.isEmpty(subcategory))
				categories += subcategory;
			if(banner.L())
			{
				g.setVisibility(GONE);
				((ViewGroup)o.getParent()).removeView(o);
				// o must leave its old parent first, because ViewGroup.addView throws
				// IllegalStateException for a child that still has a parent.
				i.addView(o, 1);
				l.setVisibility(GONE);
				o.setVisibility(VISIBLE);
				m.setRating(banner.E());
				// Integer.toString is needed because setText(int) would treat the count as a
				// string resource id.
				n.setText(Integer.toString(banner.F()));
			}
			else
			{
				g.setVisibility(VISIBLE);
				g.setText(categories);
				o.setVisibility(GONE);
			}
		}
		// Move the action button from its parent onto this view
		((ViewGroup)p.getParent()).removeView(p);
		// p gets its wrap-content width and a height of a_4.a(30). It sits below view id 258 at
		// the right edge and is pulled up by a_4.a(23) from there.
		D = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, a_4.a(30));
		D.addRule(RelativeLayout.BELOW, 258);
		D.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		D.topMargin = -a_4.a(23);
		p.setLayoutParams(D);
		addView(p);
		j.setVisibility(GONE);
		l.setVisibility(GONE);
		k_2.setVisibility(GONE);
		h.setVisibility(GONE);

		// Without a bitmap from banner.J().d(), e gets a flat light-gray background and is sized
		// from J().b() and J().c().
		if (banner.J().d() != null) {
			e.setImageBitmap(banner.J().d());
		} else {
			e.setBackgroundColor(0xffeeeeee);
			e.setPlaceholderWidth(banner.J().b());
			e.setPlaceholderHeight(banner.J().c());
		}
		f.setText(banner.B());
		d.setText(banner.k());
		p.setText(banner.j());
		// Both drawables have a 1-pixel gray stroke and corners of a_4.a(5). The normal one has a
		// transparent fill, and the pressed one a light-blue fill.
		GradientDrawable bgDrawableNormal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
				0x0, 0x0});
		bgDrawableNormal.setStroke(1, 0xff888888);
		bgDrawableNormal.setCornerRadius(a_4.a(5));
		GradientDrawable bgDrawablePressed = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffc5eaf8,
				0xffc5eaf8});
		bgDrawablePressed.setStroke(1, 0xff888888);
		bgDrawablePressed.setCornerRadius(a_4.a(5));
		StateListDrawable actionButtonBackground = new StateListDrawable();
		// StateListDrawable uses the first entry that matches. The pressed entry must therefore
		// come before WILD_CARD, which matches any state.
		actionButtonBackground.addState(
				new int[]{android.R.attr.state_pressed}, bgDrawablePressed);
		actionButtonBackground.addState(StateSet.WILD_CARD, bgDrawableNormal);
		p.setBackgroundDrawable(actionButtonBackground);
		if (banner.h() != null && banner.h().length() > 0) {
			c.setText(banner.h());
		} else {
			c.setVisibility(GONE);
		}

		String ageRestrictions = banner.D();
		// With a non-empty age label, q and p move into a new full-width row: q on the left,
		// ending a_4.a(3) before p, and p at the right edge without the BELOW rule or the negative
		// margin. The row goes into i at index 2.
		if (ageRestrictions != null && ageRestrictions.length() > 0) {
			((ViewGroup)q.getParent()).removeView(q);
			((ViewGroup)p.getParent()).removeView(p);
			RelativeLayout subLayout = new RelativeLayout(getContext());
			subLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			q.setText(ageRestrictions);
			E = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			E.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			E.addRule(RelativeLayout.LEFT_OF, p.getId());
			E.rightMargin = a_4.a(3);
			q.setLayoutParams(E);
			D = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, a_4.a(30));
			D.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			p.setLayoutParams(D);

			subLayout.addView(q);
			subLayout.addView(p);
			i.addView(subLayout, 2);
		} else {
			// Without an age label, only a "web" banner with a non-empty banner.I() is regrouped.
			// g and p share a new row at index 1 of i, as in the age case, but p is pushed down by
			// a_4.a(9).
			q.setVisibility(GONE);
			// Put the description and the action button into one row
			if("web".equals(banner.i()))
			{
				String link = banner.I();
				if (link != null && link.length() > 0) {
					((ViewGroup)g.getParent()).removeView(g);
					((ViewGroup)p.getParent()).removeView(p);
					RelativeLayout subLayout = new RelativeLayout(getContext());
					subLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));

					w = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					w.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					w.addRule(RelativeLayout.LEFT_OF, p.getId());
					w.rightMargin = a_4.a(3);
					g.setLayoutParams(w);
					D = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, a_4.a(30));
					D.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					D.topMargin = a_4.a(9);
					p.setLayoutParams(D);

					subLayout.addView(g);
					subLayout.addView(p);
					i.addView(subLayout, 1);
				}
			}
		}
	}
}
