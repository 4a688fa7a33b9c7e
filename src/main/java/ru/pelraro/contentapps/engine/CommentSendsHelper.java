/*
 * Sends a comment for a host screen and puts the outcome into that screen. sendComment uses the
 * stored draft, or else the input field, shows a wait dialog and runs the send on the thread pool.
 * The callback closes the dialog and passes the result to onSendResult. onSendResult sets a
 * message, refreshes the list on success, or saves the draft and opens login when auth is needed.
 * Message 10 sends again once the user is authorised, then drops the draft. The state field lets
 * only one send run at a time.
 */
package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.comments.TalkRecyclerFragment;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.loaders.AppLoaders;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;
import ru.pelraro.mailnews.widget.MessageHandler;

public class CommentSendsHelper implements MessageHandler.MessageListener {
    /**
     * This is what the helper needs from its screen: the input field, a place for the result text,
     * the item and source ids sent with the comment, the comments bean, a context and a way to
     * start the login screen.
     */
    public interface CommentHost {
        EditText getInputField();
        void setInputText(String text);

        long getItemId();

        int getSourceType();

        CommentsBean getCommentsBean();

        Context getContext();

        void startActivityForResult(Intent intent, int code);
    }

    /**
     * A send can start only from IDLE. PREPARING is set on the calling thread, SENDING in the
     * background task, and COMPLETE in the callback, after which onSendResult returns the state to
     * IDLE.
     */
    private enum State {
        IDLE, PREPARING, SENDING, COMPLETE,
    }
    private State state = State.IDLE;

    private ru.pelraro.ctrl.WaitDialog progressDialog;
    private ru.pelraro.contentapps.engine.dialogs.ProgressDialogFragment progressFragment;

    private CommentHost host;
    /**
     * If this is null or empty, the input field's text is sent instead.
     */
    private String text;

    /**
     * Set on a successful send; nothing in this class resets it.
     */
    boolean commentSent = false;

    public CommentSendsHelper(CommentHost host) {
        super();
        this.host = host;
    }

    public String getCommentText() {
        return text;
    }

    public void setCommentText(String text) {
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // The draft is sent only if the user is now authorised. In both cases it is
                // cleared from this helper and from the saved settings.
                if (ru.pelraro.mailnews.arch.deprecated.AuthHelper.isAuthorized(host.getContext())) {
                    sendComment(false);
                }
                // Anyway, we cleanup the text
                text = null;
                DisplaySettings.getInstance().clearPendingComment();
                break;
        }
    }

    public void sendComment(boolean fromResume) {
        ProgressHolder.hideKeyboard(host.getInputField());
        // The draft wins over the field, so a draft "hi" is sent even when the field holds other
        // text. Text of only spaces, from either source, shows the no-text toast instead.
        String textToSend = TextUtils.isEmpty(text) ? host.getInputField().getText().toString() : text;
        if (TextUtils.isEmpty(textToSend.trim())) {
            ProgressHolder.showToast(host.getContext(), host.getContext().getString(AppResources.string.send_comment_no_text));
        } else if (state == State.IDLE) {
            showProgressDialog();
            state = State.PREPARING;
            ProgressHolder.Callback callback = new ProgressHolder.Callback() {
                @Override
                public int onComplete(Object result, Object data) {
                    dismissProgressDialog();
                    state = State.COMPLETE;
                    // The result is cast to the deprecated Error type, and onSendResult reads its
                    // type at once, so the result must be a non-null Error.
                    onSendResult((ru.pelraro.mailnews.arch.deprecated.Error) result);
                    return 0;
                }

            };
            new ProgressHolder.Task(callback) {
                @Override
                public void runInBackground(ProgressHolder.Callback callback) {
                    state = State.SENDING;
                    long newsId = host.getItemId();
                    // The text was fixed before the task started, so editing the field during the
                    // send does not change what is sent.
                    callback.result = AppLoaders.sendComment(host.getContext(), this, newsId, textToSend, host.getCommentsBean(), host.getSourceType());
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Does nothing if no dialog was shown or it is already closed. The reference is kept either
     * way.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        // Any dialog still showing is closed first, so only the newest one is on screen.
        dismissProgressDialog();
        progressDialog = new ru.pelraro.ctrl.WaitDialog(host.getContext());
        progressDialog.getMessageView().setText(host.getContext().getString(AppResources.string.send_comment));
        progressDialog.show();
    }

    /**
     * Reports only while the host has a context. Every matched or unmatched type, and a missing
     * context, ends with state back at IDLE.
     */
    protected void onSendResult(ru.pelraro.mailnews.arch.deprecated.Error commentError) {
        if (host.getContext() != null) {
            String resultMessage = null;
            switch(commentError.getType()) {
            case HTTP_CONNECT:
            case HTTP_LOAD:
                resultMessage = host.getContext().getString(AppResources.string.toast_NoNewtwork_NoShare);
                break;
            case RESPONSE:
            case OTHER:
                resultMessage = host.getContext().getString(AppResources.string.toast_SendCommentError_Response);
                break;
            case BANNED:
                resultMessage = host.getContext().getString(AppResources.string.toast_SendCommentError_Banned);
                break;
            case SUCCESS:
                // On success the field is cleared, the comment is marked sent, and the host is
                // refreshed if it is one of the two known list fragments.
                host.getInputField().setText("");
                commentSent = true;
                if (host instanceof AbstractListFragment) {
                    ((AbstractListFragment) host).reload();
                } else if (host instanceof TalkRecyclerFragment) {
                    ((TalkRecyclerFragment) host).onRefresh();
                }
                resultMessage = host.getContext().getString(AppResources.string.toast_SendCommentSuccess);
                break;
            case NEED_AUTH:
                resultMessage = host.getContext().getString(AppResources.string.no_auth);
                // The field text is saved as the pending comment before login opens with request
                // code 4. handleMessage later clears it. Any failure here is only printed, so the
                // no_auth message is still set.
                try {
                    DisplaySettings.getInstance().savePendingComment(host.getInputField().getText().toString());
                    Intent intent = MailRuLoginActivity.createIntent(host.getContext());
                    host.startActivityForResult(intent, 4);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
            }
            state = State.IDLE;
            // The outcome goes into the host through setInputText, not a toast. Unmatched types
            // leave the message null, so nothing is set.
            if (resultMessage != null) {
                host.setInputText(resultMessage);
            }
        } else {
            state = State.IDLE;
        }
    }

    /**
     * Acts only while the fragment's dialog is showing: it releases and dismisses the fragment,
     * then drops the reference. Nothing in this class assigns progressFragment.
     */
    public void dismissProgressFragment() {
        if (progressFragment != null && progressFragment.getDialog() != null && progressFragment.getDialog().isShowing()) {
            progressFragment.release();
            progressFragment.dismiss();
            progressFragment = null;
        }
    }

    /** The login token the comment goes out with, re-read after the login screen returns. */
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /** The text to send instead of the field's (the draft saved before login); as setCommentText. */
    public void setText(String text) {
        setCommentText(text);
    }

    public String getText() {
        return getCommentText();
    }
}
