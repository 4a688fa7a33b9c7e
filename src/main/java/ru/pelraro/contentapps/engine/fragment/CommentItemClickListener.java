package ru.pelraro.contentapps.engine.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.R;

/** A click on a comment row opens its whole text, or folds it back to its first lines. */
final class CommentItemClickListener implements AdapterView.OnItemClickListener {
    static final int FOLDED_LINES = 6;

    final CommentFragment fragment;

    CommentItemClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView text = (TextView) view.findViewById(R.id.comments_text);
        if (text == null) {
            return;
        }
        text.setMaxLines(text.getMaxLines() == FOLDED_LINES ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
