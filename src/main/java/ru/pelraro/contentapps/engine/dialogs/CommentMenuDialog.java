package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.comments.WriteComment;
import ru.pelraro.contentapps.engine.fragment.CommentIdRequestTask;

/**
 * The menu of one comment of a thread: the comment overflow popup, whose "cause" item complains
 * about the comment and whose "answer" item opens the comment editor on it. The thread measures x
 * from the screen's right edge; the popup takes it from the left. The title (the article the
 * comment belongs to) is the dialog's title.
 */
public class CommentMenuDialog extends CommentsOverflowDialogFragment {

    private static final String KEY_COMMENT = "ru.pelraro.contentapps.engine.dialogs.COMMENT";
    private static final String KEY_TITLE = "ru.pelraro.contentapps.engine.dialogs.TITLE";

    private boolean showing;

    public static CommentMenuDialog newInstance(CommentsBean comment, String title, float xFromRight, float y) {
        CommentMenuDialog dialog = new CommentMenuDialog();
        Bundle args = newInstance(Resources.getSystem().getDisplayMetrics().widthPixels - xFromRight, y).getArguments();
        args.putSerializable(KEY_COMMENT, comment);
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    CommentsBean getComment() {
        return (CommentsBean) getArguments().getSerializable(KEY_COMMENT);
    }

    /** The thread calls show; the popup takes its items' listeners through showOverflow. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (showing) {
            super.show(manager, tag);
            return;
        }
        showing = true;
        showOverflow(manager, tag, v -> {
            CommentsBean comment = getComment();
            if (comment != null) {
                new CommentIdRequestTask(comment.getCommentId()).start();
                Toast.makeText(v.getContext(), R.string.toast_ComplainSuccess, Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }, v -> {
            CommentsBean comment = getComment();
            if (comment != null) {
                startActivity(new Intent(v.getContext(), WriteComment.class)
                        .putExtra("parentComment", comment).putExtra("articleId", comment.getNewsId()));
            }
            dismiss();
        });
        showing = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getArguments().getString(KEY_TITLE));
        return dialog;
    }

    @Override
    public String getDialogName() {
        return "CommentMenuDialog";
    }
}
