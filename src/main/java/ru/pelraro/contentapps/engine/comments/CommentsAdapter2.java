/*
 * Feeds a RecyclerView with comments sorted oldest first. It shows them either as the thread
 * starting at the parent comment, with a title row above it, or, after showAll, as the whole list.
 * setComments replaces the data, sorts it, finds the parent's index and refreshes. getItemCount,
 * getItemViewType and bindCommentHolder all use that index to map adapter positions onto the list.
 * While the list is empty a single placeholder row shows a no-network state or a loading state
 * that asks the listener for more.
 */
package ru.pelraro.contentapps.engine.comments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.util.Error;

public class CommentsAdapter2 extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Sorts ascending by getDate; Long.compare avoids the overflow that subtracting two long
     * values could cause.
     */
    private static final Comparator<? super CommentsBean> BY_DATE = new Comparator<CommentsBean>() {
        @Override
        public int compare(CommentsBean o1, CommentsBean o2) {
            return Long.compare(o1.getDate(), o2.getDate());
        }
    };
    private final OnMoreRequestListener moreListener;

    /**
     * 0 shows the parent thread under a title row; 1, set only by showAll, shows every comment. No
     * method sets it back to 0.
     */
    private int displayMode;
    private CommentsBean parentComment;
    /**
     * Index of parentComment in the sorted list, or comments.size() when it is absent; recomputed
     * by updateParentPosition.
     */
    private int parentPosition;
    /**
     * Used only when sizing the placeholder. Setting it does not notify, so it applies from the
     * next bind.
     */
    private int headerOffset;
    private final ArrayList<CommentsBean> comments;
    /**
     * Status from the last setComments; a non-success value turns the placeholder into the
     * no-network view.
     */
    private Error error;

    public interface OnMoreRequestListener {
        void requestMore();
    }


    public CommentsAdapter2(CommentsBean rootComment, OnMoreRequestListener listener) {
        this.moreListener = listener;
        this.displayMode = 0;
        this.parentComment = rootComment;
        this.parentPosition = 0;
        comments = new ArrayList<CommentsBean>();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerViewHolder rvh = RecyclerViewHolder.createViewHolder(viewGroup, type);
        // Stores the holder on its view so code that only has the item view can get the holder
        // back.
        rvh.itemView.setTag(ResourceIds.Ids.key_holder, rvh);
        return rvh;
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.reset();

        // 0: full-screen placeholder while the list is empty
        if (holder.getViewType() == 0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            // The placeholder fills the screen width and the screen height minus twice the header
            // offset and a fixed dimension.
            lp.height = holder.itemView.getContext().getResources().getDisplayMetrics().heightPixels - (int) (headerOffset * 2) - Math.round(holder.itemView.getContext().getResources().getDimension(ResourceIds.DimenResources.emptyitem_center_fault));
            holder.itemView.setLayoutParams(lp);
            // Each bind of a placeholder without a failure calls requestMore, so the listener is
            // asked again every time the placeholder is rebound.
            if (error != null && error.getType() != Error.Type.SUCCESS) {
                holder.showNoInternet();
            } else {
                holder.showLoading();
                moreListener.requestMore();
            }
        } else if (holder.getViewType() == 5) {
            // 5: title row above the answers to the parent comment
            holder.getRowView().setTitle(String.format(Locale.ENGLISH, "В ответ на комментарий %s", parentComment.getParent_author()), true);
        } else {
            bindCommentHolder(holder, position, holder.getViewType() == 40);
        }
    }

    private void bindCommentHolder(RecyclerViewHolder holder, int position, boolean secondary) {
        int realPosition = 0;
        if (displayMode == 1) {
            realPosition = position;
        } else {
            // The title row takes position 0, so position 1 must land on the parent. Example:
            // parent at index 2 gives realPosition = 1 + 1 = 2.
            realPosition = position + (parentPosition > 0 ? parentPosition - 1 : 0);
        }
        CommentsBean bean = comments.get(realPosition);
        holder.getRowView().setCommentBean(bean, true, null);
    }

    @Override
    public int getItemViewType(int position) {
        if (comments.isEmpty()) {
            return 0;
        } else if (displayMode == 0 && parentPosition > 0 && position == 0) {
            return 5;
        } else {
            return 25;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (!comments.isEmpty()) {
            if (displayMode == 0) {
                // Drops the comments before the parent and adds one for the title row. Example: 5
                // comments with the parent at index 2 gives 5 - 2 + 1 = 4 rows: the title, then
                // indices 2 to 4.
                count = comments.size() - parentPosition + (parentPosition > 0 ? 1 : 0);

            } else {
                count = comments.size();
            }

        }
        // An empty list still yields one row, the type 0 placeholder.
        return count == 0 ? count = 1 : count;
    }

    /**
     * Counts the comments before the first one whose id matches parentComment. If none match, the
     * result equals the size, so thread mode shows only the title row.
     */
    private void updateParentPosition() {
        parentPosition = 0;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getCommentId() == parentComment.getCommentId()) {
                break;
            }
            parentPosition++;
        }
    }

    public void setComments(Error withError, ArrayList<CommentsBean> comments) {
        this.error = withError;
        this.comments.clear();
        this.comments.addAll(comments);
        // Sorting must come before updateParentPosition, since the index refers to the sorted
        // order.
        Collections.sort(this.comments, BY_DATE);
        updateParentPosition();
        notifyDataSetChanged();
    }

    public void showAll() {
        displayMode = 1;
        notifyDataSetChanged();
    }

    public void setParentComment(CommentsBean parent) {
        this.parentComment = parent;
        // Clearing the list makes parentPosition 0 until setComments supplies data; this method
        // does not notify.
        comments.clear();
        updateParentPosition();
    }


}
