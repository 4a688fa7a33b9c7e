package ru.pelraro.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.pelraro.mailnews.R;

/**
 * The engine's pull-to-refresh look, as the article page sets it: a white disc with white and
 * orange arrows.
 */
public final class RefreshLayoutUtils {

    private RefreshLayoutUtils() {
    }

    public static void setup(Context context, SwipeRefreshLayout refreshLayout) {
        refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.swiperefreshProgressBarBg));
        refreshLayout.setColorSchemeColors(Color.WHITE, 0xFFFFA930, Color.WHITE, 0xFFFFA930);
    }
}
