/*
 * Shows the username suggestions without keeping a list of its own: the row count and each row's
 * text are asked of the presenter on every bind, and a tapped row hands its position back through
 * onSuggestClick.
 */
package email.entry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The username suggestions under the input; a tap puts the suggestion into the field. */
public final class SuggestsAdapter extends RecyclerView.Adapter<SuggestsAdapter.SuggestHolder> {
    public final EmailEntryPresenterContract presenter;

    public SuggestsAdapter(EmailEntryPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public SuggestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView sized to its text, so no layout is inflated.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SuggestHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestHolder holder, int position) {
        ((TextView) holder.itemView).setText(presenter.getSuggest(position));
    }

    @Override
    public int getItemCount() {
        return presenter.getSuggestsCount();
    }

    public final class SuggestHolder extends RecyclerView.ViewHolder {
        public SuggestHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so the
                // right index is still reported after rows shift; NO_POSITION (a row being
                // removed) is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    presenter.onSuggestClick(position);
                }
            });
        }
    }
}
