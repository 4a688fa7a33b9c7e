package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.comments.WriteComment;
import ru.pelraro.contentapps.engine.fragment.CommentIdRequestTask;
import ru.pelraro.contentapps.engine.fragment.NamedDialogFragment;

/**
 * The menu of one comment of a thread, placed by its top right corner (x from the screen's right
 * edge, y from the top): complain about the comment, or answer it in the comment editor. The
 * title (the article the comment belongs to) is the dialog's title.
 */
public class CommentMenuDialog extends NamedDialogFragment {

    private static final String KEY_COMMENT = "ru.pelraro.contentapps.engine.dialogs.COMMENT";
    private static final String KEY_TITLE = "ru.pelraro.contentapps.engine.dialogs.TITLE";
    private static final String KEY_X = "ru.pelraro.contentapps.engine.dialogs.KEY_X";
    private static final String KEY_Y = "ru.pelraro.contentapps.engine.dialogs.KEY_Y";

    public static CommentMenuDialog newInstance(CommentsBean comment, String title, float xFromRight, float y) {
        CommentMenuDialog dialog = new CommentMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_COMMENT, comment);
        args.putString(KEY_TITLE, title);
        args.putFloat(KEY_X, xFromRight);
        args.putFloat(KEY_Y, y);
        dialog.setArguments(args);
        return dialog;
    }

    CommentsBean getComment() {
        return (CommentsBean) getArguments().getSerializable(KEY_COMMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cmnt_overflow_dialog_item, container, false);
        TextView cause = (TextView) view.findViewById(R.id.item_cause);
        TextView answer = (TextView) view.findViewById(R.id.item_answer);
        cause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsBean comment = getComment();
                if (comment != null) {
                    new CommentIdRequestTask(comment.getCommentId()).start();
                    Toast.makeText(v.getContext(), R.string.toast_ComplainSuccess, Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsBean comment = getComment();
                if (comment != null) {
                    Intent intent = new Intent(v.getContext(), WriteComment.class);
                    intent.putExtra("parentComment", comment);
                    intent.putExtra("articleId", comment.getNewsId());
                    startActivity(intent);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), ThemeUtils.isNightMode() ? R.style.FontSettingsDialog_Dark : R.style.FontSettingsDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.x = Math.round(getArguments().getFloat(KEY_X));
        params.y = Math.round(getArguments().getFloat(KEY_Y));
        dialog.setTitle(getArguments().getString(KEY_TITLE));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public String getDialogName() {
        return "CommentMenuDialog";
    }
}
