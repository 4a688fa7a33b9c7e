package app.ui.animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the favorites list: rows fade in and out as they are inserted, removed and
 * restored.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
