/*
 * One ViewBinding type for eight small layouts, each built by its own constructor into four shared
 * Object fields and tagged with variant. The field names fit only some variants: variant 1 stores
 * a FragmentContainerView and an ErrorViewBinding, and variant 2 currency and weather views.
 * bind(view) builds variant 6 from a view's three news children, and getRoot picks a cast by
 * variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ui.binding.ErrorViewBinding;

import k9.z0_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.news.currenciesweather.ui.CurrenciesView;
import ru.pelraro.news.currenciesweather.ui.WeatherView;

import androidx.viewbinding.ViewBinding;

public final class NewsLargeItemBinding implements ViewBinding {
    public final Object root;

    public final Object dateText;

    public final Object imageView;

    public final Object titleText;
    /**
     * Fixed per constructor, 0 to 7; getRoot and the two layout casts switch on it.
     */
    public final int variant;

    public NewsLargeItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, AppCompatImageView appCompatImageView) {
        this.variant = 0;
        this.root = linearLayout;
        this.dateText = textView;
        this.titleText = textView2;
        this.imageView = appCompatImageView;
    }

    /**
     * dateText gets a FragmentContainerView and titleText an ErrorViewBinding, so the field names
     * say nothing of their content in this variant.
     */
    public NewsLargeItemBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView, ErrorViewBinding errorViewBinding, ProgressBar progressBar) {
        this.variant = 1;
        this.root = frameLayout;
        this.dateText = fragmentContainerView;
        this.titleText = errorViewBinding;
        this.imageView = progressBar;
    }

    public NewsLargeItemBinding(ConstraintLayout constraintLayout, CurrenciesView currenciesView, CurrenciesView currenciesView2, WeatherView weatherView) {
        this.variant = 2;
        this.root = constraintLayout;
        this.dateText = currenciesView;
        this.titleText = currenciesView2;
        this.imageView = weatherView;
    }

    /**
     * Differs from variant 6 only in the first parameter's static type: a ConstraintLayout-typed
     * argument selects this one, a View-typed one selects variant 6.
     */
    public NewsLargeItemBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.variant = 3;
        this.root = constraintLayout;
        this.dateText = textView;
        this.imageView = appCompatImageView;
        this.titleText = textView2;
    }

    /**
     * Here dateText holds an image view rather than text; a LinearLayout-typed first argument
     * picks this over variant 7.
     */
    public NewsLargeItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.variant = 4;
        this.root = linearLayout;
        this.imageView = appCompatImageView;
        this.dateText = appCompatImageView2;
        this.titleText = appCompatTextView;
    }

    public NewsLargeItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.variant = 5;
        this.root = constraintLayout;
        this.imageView = appCompatImageView;
        this.dateText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }

    public NewsLargeItemBinding(View view, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.variant = 6;
        this.root = view;
        this.dateText = textView;
        this.imageView = appCompatImageView;
        this.titleText = textView2;
    }

    public NewsLargeItemBinding(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.variant = 7;
        this.root = view;
        this.imageView = appCompatImageView;
        this.dateText = appCompatImageView2;
        this.titleText = appCompatTextView;
    }

    @Override
    public View getRoot() {
        // Variants 0 and 4 go through asLinearLayout, 2, 3 and 5 through asConstraintLayout, and
        // 1, 6 and 7 cast root directly.
        switch (this.variant) {
            case 0:
            return asLinearLayout();
            case 1:
            return (FrameLayout) this.root;
            case 2:
            return asConstraintLayout();
            case 3:
            return asConstraintLayout();
            case 4:
            return asLinearLayout();
            case 5:
            return asConstraintLayout();
            case 6:
            return (View) this.root;
            case 7:
            return (View) this.root;
        }
        // Reached only for a variant outside 0 to 7, which no constructor sets.
        return (View) this.root;
    }

    /**
     * Every branch casts root to LinearLayout, so the variant makes no difference; called for a
     * variant whose root is another layout, e.g. variant 1's FrameLayout, it throws
     * ClassCastException.
     */
    public LinearLayout asLinearLayout() {
        switch (this.variant) {
            case 0:
            return (LinearLayout) this.root;
            case 1:
            default:
            return (LinearLayout) this.root;
            case 3:
            break;
        }
        return (LinearLayout) this.root;
    }

    /**
     * Like asLinearLayout but for ConstraintLayout: every path casts root, so a variant 0
     * LinearLayout root throws ClassCastException.
     */
    public ConstraintLayout asConstraintLayout() {
        switch (this.variant) {
            case 2:
            return (ConstraintLayout) this.root;
            case 3:
            break;
        }
        return (ConstraintLayout) this.root;
    }

    public static NewsLargeItemBinding bind(View view) {
        // id is moved to each lookup's id before that lookup, so when a result is null the
        // exception names the first id that failed; e.g. a null for newsImageLarge reports that
        // id's resource name.
        int id = R.id.newsDateLarge;
        TextView textView = (TextView) z0_2.h(view, R.id.newsDateLarge);
        if (textView != null) {
            id = R.id.newsImageLarge;
            AppCompatImageView appCompatImageView = (AppCompatImageView) z0_2.h(view, R.id.newsImageLarge);
            if (appCompatImageView != null) {
                id = R.id.newsTextLarge;
                TextView textView2 = (TextView) z0_2.h(view, R.id.newsTextLarge);
                if (textView2 != null) {
                    // view is typed View, so this always builds variant 6, even when view is a
                    // ConstraintLayout.
                    return new NewsLargeItemBinding(view, textView, appCompatImageView, textView2);
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }


}
