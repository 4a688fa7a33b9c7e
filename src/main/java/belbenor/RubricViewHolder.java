/*
 * Creates and binds the rows for single rubrics. The factory inflates item_rubric_select_rubric,
 * checks that the action icon, move handle and title views all exist, and gives every holder the
 * same RubricActionListener. bind then shows the title, picks the action icon from the lock and
 * added flags, shows the move handle only where dragging is allowed, and attaches the click
 * listener for the action icon.
 */
package belbenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ads.SuggestionClickListener;

import k9.z0_2;

import app.ui.binding.NewsLargeItemBinding;

import app.search.ui2.ResultItem;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

import app.cityselect2.BaseCityViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RubricViewHolder extends BaseCityViewHolder {
    public static final int INITIAL_VALUE = 0;
    public final NewsLargeItemBinding binding;
    public final RubricActionListener actionListener;

    /**
     * Receives the rubric whose action icon was clicked; the fragment supplies RubricActionHandler
     * as the implementation.
     */
    public interface RubricActionListener {
        void onActionClicked(BelbeNorItem.Rubric item);
    }

    public static final class RubricViewHolderFactory extends ViewHolderFactory<BelbeNorItem.Rubric> {
        public final RubricActionListener actionListener;

        public RubricViewHolderFactory(RubricActionListener rubricActionListener) {
            this.actionListener = rubricActionListener;
        }

        @Override // app.search.ui2.ViewHolderFactory
        public ResultViewHolder<BelbeNorItem.Rubric> createViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rubric_select_rubric, viewGroup, false);
            // id tracks the lookup in progress, so the exception below names the first view that
            // is missing.
            int id = R.id.belbeNorAction;
            AppCompatImageView onDoubleClick = (AppCompatImageView) z0_2.h(inflate, R.id.belbeNorAction);
            if (onDoubleClick != null) {
                id = R.id.belbeNorMove;
                AppCompatImageView onSwipeRight = (AppCompatImageView) z0_2.h(inflate, R.id.belbeNorMove);
                if (onSwipeRight != null) {
                    id = R.id.belbeNorText;
                    AppCompatTextView onLongClick = (AppCompatTextView) z0_2.h(inflate, R.id.belbeNorText);
                    if (onLongClick != null) {
                        NewsLargeItemBinding binding = new NewsLargeItemBinding((LinearLayout) inflate, onDoubleClick, onSwipeRight, onLongClick);
                        return (ResultViewHolder<BelbeNorItem.Rubric>) (ResultViewHolder) new RubricViewHolder(binding, this.actionListener);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    public RubricViewHolder(NewsLargeItemBinding newsLargeItemBinding, RubricActionListener rubricActionListener) {
        super(newsLargeItemBinding);
        // The check's message reads onRubricActionClicked. A null listener fails here, when the
        // holder is built, rather than later on a click.
        Intrinsics.checkNotNullParameter(rubricActionListener, "onRubricActionClicked");
        this.binding = newsLargeItemBinding;
        this.actionListener = rubricActionListener;
    }

    @Override
    public void bind(ResultItem resultItem) {
        // Holders are reused, so bind resets the title, icon, handle visibility and click listener
        // on every call. The icon checks isLocked first: a locked rubric shows ic_lock even if
        // added, otherwise an added rubric shows ic_remove and any other shows ic_add. A new
        // SuggestionClickListener carrying this holder and the current item is set each time.
        Intrinsics.checkNotNullParameter((BelbeNorItem.Rubric) resultItem, "item");
        ((AppCompatTextView) this.binding.titleText).setText(((BelbeNorItem.Rubric) resultItem).title);
        ((AppCompatImageView) this.binding.imageView).setImageResource(((BelbeNorItem.Rubric) resultItem).isLocked ? R.drawable.ic_lock : ((BelbeNorItem.Rubric) resultItem).isAdded ? R.drawable.ic_remove : R.drawable.ic_add);
        // The binding field named dateText holds the belbeNorMove view.
        View moveView = (AppCompatImageView) this.binding.dateText;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden handle also takes no space
        // in the row.
        Intrinsics.checkNotNullExpressionValue(moveView, "belbeNorMove");
        // Only added rubrics that are not locked can be dragged.
        moveView.setVisibility((((BelbeNorItem.Rubric) resultItem).isAdded && !((BelbeNorItem.Rubric) resultItem).isLocked) ? 0 : 8);
        ((AppCompatImageView) this.binding.imageView).setOnClickListener(new SuggestionClickListener(this, (BelbeNorItem.Rubric) resultItem));
    }
}
