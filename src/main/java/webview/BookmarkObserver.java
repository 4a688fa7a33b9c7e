/*
 * Updates the toolbar's add-bookmark item from a Boolean value: the item is shown unless the value
 * is null, with the filled icon for true and the plain icon otherwise.
 */
package webview;

import android.view.MenuItem;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.WebViewBinding;

import ru.pelraro.mailnews.R;

public final class BookmarkObserver extends ss.m_2 implements rs.l_2 {
    public final WebViewBinding $webBinding;

    public BookmarkObserver(WebViewBinding webViewBinding) {
        super(1);
        this.$webBinding = webViewBinding;
    }

    @Override
    public Object b(Object o) {
        Boolean bookmarked = (Boolean) o;
        MenuItem itemAtPosition = this.$webBinding.webToolbar.getMenu().findItem(R.id.menu_web_add_bookmark);
        // A null value hides the item, while false keeps it visible with the unfilled icon.
        itemAtPosition.setVisible(bookmarked != null);
        itemAtPosition.setIcon(Intrinsics.areEqual(bookmarked, Boolean.TRUE) ? R.drawable.ic_bookmark_blue_filled : R.drawable.ic_bookmark_blue);
        return kotlin.Unit.INSTANCE;
    }
}
