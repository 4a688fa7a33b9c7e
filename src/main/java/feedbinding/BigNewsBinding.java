package feedbinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of item_feed_news_big: the card's frame; its date, image and title are found in it by
 * NewsBinding.bind.
 */
public final class BigNewsBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout view;

    public BigNewsBinding(FrameLayout view) {
        this.view = view;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
