/*
 * Builds a vertical settings row: it gives itself padding from dimension resources and a
 * selectable background, inflates a layout with a title and a subtitle text into itself, and
 * exposes both texts as fields for the caller to fill.
 */
package ru.pelraro.mailnews.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.support.ContextUtilsKt;

import ru.pelraro.mailnews.R;

/**
 * Элемент списка настроек, содержащий в себе два текстовика:
 * - заголовок
 * - подзаголовок (описание)
 */
public final class TitleSubtitleView extends LinearLayout {

    public final TextView titleView;
    public final TextView subtitleView;

    public TitleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(LinearLayout.VERTICAL);

        int titleHorizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.settings_padding_horizontal);
        int titleTopBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.settings_padding_title_subtitle);
        setPaddingRelative(titleHorizontalPadding, titleTopBottomPadding, titleHorizontalPadding, titleTopBottomPadding);
        ContextUtilsKt.setSelectableBackground(this);

        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the lookups below find them.
        inflate(context, R.layout.view_title_subtitle, this);

        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
    }

}
