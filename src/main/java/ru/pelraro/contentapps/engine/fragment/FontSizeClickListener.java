/*
 * Raises the shared article font step by one, up to 3, and pushes the new step to every article
 * fragment the activity's pager adapter holds, then re-enables the decrease control.
 */
package ru.pelraro.contentapps.engine.fragment;

import androidx.fragment.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;

import ru.pelraro.contentapps.engine.activity.ArticleBase;

final class FontSizeClickListener implements View.OnClickListener {
    final ArticleFragmentBase article;

    FontSizeClickListener(ArticleFragmentBase article) {
        this.article = article;
    }

    @Override
    public final void onClick(View view) {

        // A click at step 3 changes nothing and only disables the increase control; for example, a
        // click at step 2 reaches 3 with increase still enabled, and the next click disables it.
        if (this.article.fontDelta < 3) {
            article.fontDelta = (1 + this.article.fontDelta);

            SparseArrayCompat<Fragment> fragments = ((ArticleBase) this.article.getActivity()).getAdapter().getFragments();

            for (int i = 0; i < fragments.size(); i++) {
                ArticleFragmentBase fragment = (ArticleFragmentBase) fragments.get(fragments.keyAt(i), null);
                if (fragment != null) {
                    fragment.forceChangeFontSize(this.article.fontDelta);
                }
            }
            if (!article.mSettingsDialog.isDecreaseEnabled()) {
                article.mSettingsDialog.setDecreaseEnabled(true);
            }
        } else {
            article.mSettingsDialog.setIncreaseEnabled(false);
        }
    }

}
