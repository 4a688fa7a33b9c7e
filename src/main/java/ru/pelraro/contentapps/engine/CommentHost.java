package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.widget.EditText;

import ru.pelraro.contentapps.engine.beans.CommentsBean;

/**
 * The screen a comment is written on, as the comment-writing activity hands itself on: its input
 * field, the source and item the comment belongs to, the sort order of the thread and the comment
 * answered.
 */
public interface CommentHost {
    EditText getCommentField();

    Context getContext();

    int getSourceId();

    long getItemId();

    int getCommentCount();

    CommentsBean getCommentsBean();

    /** The order the thread is listed in (0 newest first); 0 by default. */
    default int getSortOrder() {
        return 0;
    }
}
