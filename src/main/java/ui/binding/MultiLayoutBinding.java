/*
 * Pairs a root view with one child for five layouts, numbered 0 to 4 in kind by the constructor
 * chosen. getRoot returns first for every kind, and unknown values reach it through default. Both
 * fields are typed Object, so second must be cast according to kind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import ru.pelraro.search.searchwidget.ui.widget.ConfigurableNotificationView;

public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
    // tells which layout this binding was created for
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0: both views are FragmentContainerViews.
     */
    public MultiLayoutBinding(FragmentContainerView hostRoot, FragmentContainerView hostContainer) {
        this.kind = 0;
        this.first = hostRoot;
        this.second = hostContainer;
    }

    public MultiLayoutBinding(NestedScrollView root, LinearLayout contentContainer) {
        this.kind = 1;
        this.first = root;
        this.second = contentContainer;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (View) first;
            default:
            case 1:
                return (View) first;
            case 2:
                return (View) first;
            case 3:
                return (View) first;
            case 4:
                return (View) first;
        }
    }

    /**
     * Kind 3 has a FrameLayout root with an AppCompatTextView as second; kinds 2 and 4 both have
     * LinearLayout roots and differ only in the type of second.
     */
    public MultiLayoutBinding(FrameLayout root, AppCompatTextView icon) {
        this.kind = 3;
        this.first = root;
        this.second = icon;
    }

    public MultiLayoutBinding(LinearLayout root, ConfigurableNotificationView container) {
        this.kind = 4;
        this.first = root;
        this.second = container;
    }

    public MultiLayoutBinding(LinearLayout root, TextView icon) {
        this.kind = 2;
        this.first = root;
        this.second = icon;
    }
}
