/*
 * One LiveData observer class handles two streams of the search screen, selected by the kind fixed
 * at construction. Kind 0 hands each emitted string to the widget component's navigation helper.
 * Any other kind treats emissions as a loading flag that swaps the search icon for a progress bar.
 */
package app.search.ui;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.widget2.NavigationHelper;
import app.widget.di.WidgetComponent;
import app.widget5.WidgetHolder;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.search.SearchActivity;

public final class SearchObserver implements Observer<Object> {
    public final int kind;
    public final SearchActivity activity;

    public SearchObserver(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // 0: navigate to the emitted string, otherwise: toggle the loading indicator
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                SearchActivity activity = this.activity;
                String str2 = (String) value;
                int i = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetComponent widgetComponent = WidgetHolder.component;
                // Fails with a NullPointerException if WidgetHolder.component has not been set
                // before a string is emitted.
                Intrinsics.checkNotNull(widgetComponent);
                NavigationHelper cleaner = widgetComponent.getCleaner();
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                cleaner.navigate(activity, str2);
                return;
            default:
                SearchActivity activity2 = this.activity;
                // Emissions must be non-null Booleans for this kind; null fails on unboxing and
                // other types fail the cast.
                boolean isLoading = ((Boolean) value).booleanValue();
                int i2 = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                AppCompatImageView appCompatImageView = (AppCompatImageView) activity2.findViewCached(R.id.search_icon);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "search_icon");
                // Visibility 0 is VISIBLE and 8 is GONE, so the icon and bar always show opposite
                // states: loading true hides the icon and shows the bar.
                appCompatImageView.setVisibility(!isLoading ? 0 : 8);
                ProgressBar progressBar = (ProgressBar) activity2.findViewCached(R.id.search_progress);
                Intrinsics.checkNotNullExpressionValue(progressBar, "search_progress");
                progressBar.setVisibility(!isLoading ? 8 : 0);
                return;
        }
    }
}
