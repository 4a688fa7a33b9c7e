package app.ui.animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The feed list's item animator: rows fade in and out as they are added and removed (the default
 * animator's alpha animations), and changed rows are redrawn in place without a cross-fade.
 */
public final class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
