/*
 * Posts a comment for a host screen. sendComment picks the text, shows a progress dialog and runs
 * the server request through NewsUtils.AsyncAction. The action's callback passes the returned
 * Error to handleError, which shows a toast, starts login or reloads the owner's list. A SendState
 * field refuses a new send while one is in flight. When message code 10 arrives, pending text is
 * sent again, either directly or through onBufferedHandle after a pause. The owner field decides
 * how login is started and what is refreshed after a successful post.
 */
package ru.pelraro.contentapps.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;

import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.comments.TalkRecyclerFragment;
import ru.pelraro.contentapps.engine.dialogs.BottomTimedAlertDialogFragment;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.loaders.ServerRequests;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.ctrl.ProgressDialog;
import ru.pelraro.mailnews.NewsUtils;
import ru.pelraro.mailnews.widget.FilteringHandler;
import ru.pelraro.util.AuthStore;
import ru.pelraro.util.Error;

public class CommentSender implements FilteringHandler.MessageListener, ru.pelraro.mailnews.widget.BufferedHandleListener {


    /**
     * Supplies the input field, thread id, comments and source type that one send needs.
     */
    public interface CommentHost {
        EditText getCommentEditText();

        long getThreadId();

        CommentsBean getComments();

        Context getContext();

        int getSourceType();
    }

    private CommentHost host;
    /**
     * Either the host itself or, through the screen constructor, the screen. handleError starts
     * login and reloads only through casts and instanceof checks on this object.
     */
    private Object owner;

    /**
     * Set true after a successful post and never reset in this class.
     */
    boolean commentPosted = false;

    private BottomTimedAlertDialogFragment dialog;
    private ProgressDialog pd;
    private String commentText;

    public CommentSender(CommentHost host) {
        this.host = host;
        this.owner = host;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String comment) {
        commentText = comment;
    }

    @Override
    public void onMessage(Message message) {
        // sendComment reads commentText synchronously before it is cleared here. The pending text
        // and the saved comment are dropped even when no login exists, so each code-10 message
        // triggers at most one resend.
        if (message.what == 10) {
            if (AuthStore.hasLogin(host.getContext())) {
                sendComment(false);
            }
            commentText = null;
            SettingsManager.getInstance().clearComment();
        }
    }

    private enum SendState {
        IDLE, PREPARING, SENDING, COMPLETE
    }

    private SendState state = SendState.IDLE;

    public void sendComment(boolean wantDialog) {
        NewsUtils.hideKeyboard(host.getCommentEditText());
        // Pending text from an earlier attempt takes priority over the field. Text made only of
        // spaces is rejected, but non-blank text is sent untrimmed.
        final String comment = TextUtils.isEmpty(commentText) ? host.getCommentEditText().getText().toString()
                : commentText;
        if (TextUtils.isEmpty(comment.trim())) {
            NewsUtils.showToast(host.getContext(), host.getContext().getString(R.string.send_comment_no_text));
            return;
        }
        // Only one send runs at a time. State goes back to IDLE only in handleError.
        if (state != SendState.IDLE) {
            return;
        }
        showProgressDialog();
        // PREPARING is set before the action runs, so a second tap is refused even before the
        // request starts.
        state = SendState.PREPARING;
        final NewsUtils.AsyncAction action = new NewsUtils.AsyncAction(new NewsUtils.ResultCallback() {
            @Override
            public int handle(Object result, Object handler) {
                dismissProgressDialog();
                state = SendState.COMPLETE;
                // The result is cast to Error. A successful post is also reported this way, with
                // type SUCCESS or RESPONSE.
                handleError((Error) result);
                return 0;
            }
        }) {

            @Override
            public void performWork(NewsUtils.ResultCallback callback) {
                state = SendState.SENDING;
                // Thread id, comments and source type are read from the host when the work runs,
                // not when sendComment was called.
                final long threadId = host.getThreadId();
                callback.result = ServerRequests.sendComment(host.getContext(), this, threadId, comment, host.getComments(),
                        host.getSourceType());
            }
        };
        action.execute();
    }

    protected void dismissProgressDialog() {
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    public void showProgressDialog() {
        // Dismissing first keeps a new dialog from being stacked over one the field no longer
        // references.
        dismissProgressDialog();
        pd = new ProgressDialog(host.getContext());
        pd.getMessageView().setText(host.getContext().getString(R.string.send_comment));
        pd.show();
    }

    protected void handleError(Error error) {
        // With no context nothing can be shown, so the send is only released.
        if (host.getContext() == null) {
            state = SendState.IDLE;
            return;
        }
        if (error.getType() != Error.Type.NEED_AUTH) {
        }
        String toast = null;
        switch (error.getType()) {
            case HTTP_CONNECT:
            case HTTP_LOAD:
                toast = host.getContext().getString(R.string.toast_NoNewtwork_NoShare);
                break;
            case NEED_AUTH:
                toast = host.getContext().getString(R.string.no_auth);
                try {
                    // The field text is saved in SettingsManager before the login screen opens.
                    // Request code 4 marks the login result for the owner.
                    SettingsManager.getInstance().setComment(host.getCommentEditText().getText().toString());
                    Intent intent = MailRuLoginActivity.createIntent(host.getContext());
                    // An owner that is neither a Fragment nor an Activity fails the cast, and the
                    // catch below only prints the exception.
                    if (owner instanceof Fragment) {
                        ((Fragment) owner).startActivityForResult(intent, 4);
                    } else {
                        ((Activity) owner).startActivityForResult(intent, 4);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                break;
            case RESPONSE:
            case SUCCESS:
                // RESPONSE is handled like SUCCESS: the field is cleared, the flag is set and the
                // owner reloads if it is a list type.
                host.getCommentEditText().setText("");
                commentPosted = true;
                if (owner instanceof AbstractListFragment) {
                    ((AbstractListFragment) owner).onReload();
                } else if (owner instanceof TalkRecyclerFragment) {
                    ((TalkRecyclerFragment) owner).onRefresh();
                }
                break;
        }
        // Reached for every error type, including types the switch does not list; those show no
        // toast but still free the next send.
        state = SendState.IDLE;
        if (toast != null) {
            NewsUtils.showToast(host.getContext(), toast);
        }
    }

    public void closeDialog() {
        // The timer is cancelled before dismissing. The reference is cleared only when the dialog
        // was actually showing.
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.cancelTimer();
            dialog.dismiss();
            dialog = null;
        }
    }

    /** A sender for a screen handing itself on as the engine's CommentHost (its field, item, source and answered comment). */
    public CommentSender(final ru.pelraro.contentapps.engine.CommentHost screen) {
        this(new CommentHost() {
            @Override
            public EditText getCommentEditText() {
                return screen.getCommentField();
            }

            @Override
            public long getThreadId() {
                return screen.getItemId();
            }

            @Override
            public CommentsBean getComments() {
                return screen.getCommentsBean();
            }

            @Override
            public Context getContext() {
                return screen.getContext();
            }

            @Override
            public int getSourceType() {
                return screen.getSourceId();
            }
        });
        // this(...) stored the adapter as owner. Replacing it with the screen lets handleError's
        // Fragment, Activity and list-fragment checks see the real screen.
        owner = screen;
    }

    /** Messages held while the screen was paused come here once it resumes. */
    @Override
    public void onBufferedHandle(Message message) {
        // Goes through the same code-10 check as a live message.
        onMessage(message);
    }
}
