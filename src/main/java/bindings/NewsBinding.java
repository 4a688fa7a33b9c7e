package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.pelraro.mailnews.R;

/**
 * Binding of a feed row with three views under one root: a news row (date, image, title of
 * item_feed_news, also found inside the big card) or the informers row (euro rate, weather, dollar
 * rate in the same slots).
 */
public final class NewsBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final View dateText;
    public final View imageView;
    public final View titleText;

    public NewsBinding(View root, View dateText, View imageView, View titleText) {
        this.root = root;
        this.dateText = dateText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public ConstraintLayout asConstraintLayout() {
        return (ConstraintLayout) root;
    }

    /** The news row's views under root (a row, or the big card holding the same three views). */
    public static NewsBinding bind(View root) {
        int[] ids = {R.id.newsDate, R.id.newsImage, R.id.newsText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new NewsBinding(root, views[0], views[1], views[2]);
    }
}
