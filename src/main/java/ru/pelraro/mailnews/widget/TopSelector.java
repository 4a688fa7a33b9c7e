/*
 * Inflates a horizontal, vertically centered row into itself and shows a title read from the
 * ts_title XML attribute. Having only the two-argument constructor, it is meant to be built from
 * layout XML.
 */
package ru.pelraro.mailnews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.app.mailnews.widget.Ids;
import resources.app.mailnews.widget.Layouts;
import resources.app.mailnews.widget.Styleables;

public class TopSelector extends LinearLayout {

  private TextView  titleView;

  public TopSelector(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(Layouts.top_selector, this, true);

    // Layout params are forced to full width and wrapped height; params a parent assigns later
    // replace them.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    setGravity(Gravity.CENTER_VERTICAL);
    setOrientation(HORIZONTAL);

    titleView = (TextView) findViewById(Ids.topselector_title);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.TopSelector);

    String titleFromXML = typedArray.getString(Styleables.TopSelector_ts_title);
    // Without ts_title, the text from the inflated layout stays.
    if (titleFromXML != null) {
      setTitle(titleFromXML);
    }

    typedArray.recycle();
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

}
