/*
 * Activity for writing a comment on an article, optionally as a reply to a parent comment shown
 * above the input. The parent comment, article id and sort order are read from saved state first,
 * then from intent extras. Sending goes through commentSender, and delayed messages go through a
 * BufferedMessageDispatcher that is pointed at commentSender and flushed in onResume, then paused
 * and detached in onPause. The activity also answers the CommentHost queries with its input field,
 * article id, sort order and parent comment.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.CommentHost;
import ru.pelraro.contentapps.engine.CommentSender;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.fragment.ProgressDialogFragment;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.vellavio.mailnews.managers.ImageCacheFactory;

public class WriteComment extends BaseFragmentActivity implements CommentHost {
    /**
     * Static, so one flag is shared by every instance; onResume clears it and other code sets it
     * through setCommentInProgress.
     */
    private static boolean isCommentInProgress = false;
    private CommentsBean parentComment;
    private TextView nameView;
    private TextView dateView;
    private TextView prevCommentView;
    private BgImgContainer avatarView;
    private View answerIcon;
    private TextView answerView;
    EditText textInput;
    private View rightButton;
    private BufferedMessageDispatcher lifecycleHelper;
    CommentSender commentSender;

    private long articleId;
    private int sortOrder;
    private ProgressDialogFragment progressDialog;
    /**
     * Normal input type of the text field, kept because long parent comments replace it with
     * TYPE_NULL.
     */
    int inputType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.comments_send);

        commentSender = new WriteCommentErrorCallback(this, this);

        lifecycleHelper = new BufferedMessageDispatcher();

        // Saved state takes priority over intent extras, so a recreated activity keeps the parent
        // comment it had.
        if (savedInstanceState != null && savedInstanceState.containsKey("parentComment"))
            parentComment = (CommentsBean) savedInstanceState.getSerializable("parentComment");
        else {
            final Bundle bundle = this.getIntent().getExtras();
            if (bundle != null && bundle.containsKey("parentComment")) {
                parentComment = (CommentsBean) bundle.getSerializable("parentComment");
            }
        }

        progressDialog = ProgressDialogFragment.newInstance();
        progressDialog.setCancelable(true);

        // Grows by 1.8 sp per font delta step from 18 sp; for example, a delta of 2 gives 18 + 3.6
        // = 21.6 sp, used for every text view here.
        final float commentBlocTextSize = 18.0f + 1.8f * SettingsManager.getInstance().getFontDelta();

        nameView = (TextView) findViewById(ViewIds.name);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, commentBlocTextSize);
        dateView = (TextView) findViewById(ViewIds.newsbloc_storeDate);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, commentBlocTextSize);
        prevCommentView = (TextView) findViewById(ViewIds.prev_comment);
        prevCommentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, commentBlocTextSize);
        prevCommentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        avatarView = (BgImgContainer) findViewById(ViewIds.newsbloc_img);

        answerIcon = findViewById(ViewIds.answer_icon);
        answerView = (TextView) findViewById(ViewIds.comments_answer);
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, commentBlocTextSize);

        textInput = (EditText) findViewById(ViewIds.text);
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, commentBlocTextSize);
        inputType = textInput.getInputType();

        final View.OnTouchListener keyboardOpener = new WriteCommentTouchListener(this);

        textInput.setOnTouchListener(keyboardOpener);

        // A long parent comment keeps the keyboard closed so it can be read first
        if (parentComment == null || parentComment.getText().length() <= 400) {
            textInput.setInputType(inputType);
            textInput.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            // A text of exactly 400 characters still takes the branch above; 401 or more gives
            // TYPE_NULL, so the field neither takes focus here nor opens the soft keyboard.
            textInput.setInputType(InputType.TYPE_NULL);
        }

        rightButton = findViewById(ViewIds.topmenu_rightBtn);
        rightButton.setOnClickListener(new WriteCommentSendListener(this));

        // articleId and sort_order use the same saved-state-then-extras order; a key missing from
        // both leaves the field at 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("articleId")) {
            articleId = savedInstanceState.getLong("articleId");
        } else {
            final Bundle bundle = this.getIntent().getExtras();
            if (bundle != null && bundle.containsKey("articleId")) {
                articleId = bundle.getLong("articleId");
            }
        }

        // onSaveInstanceState never writes sort_order, so after recreation it is read from the
        // intent extras again.
        if (savedInstanceState != null && savedInstanceState.containsKey("sort_order")) {
            sortOrder = savedInstanceState.getInt("sort_order");
        } else {
            final Bundle bundle = this.getIntent().getExtras();
            if (bundle != null && bundle.containsKey("sort_order")) {
                sortOrder = bundle.getInt("sort_order");
            }
        }

        final ActionBar actionBar = (ActionBar) findViewById(ViewIds.action_bar);
        actionBar.setTitleText(ResourceIds.write_comment);
        actionBar.setOnBackClickListener(new WriteCommentBackListener(this));

        // Without a parent comment the whole reply header is hidden, leaving only the input.
        if (parentComment == null) {
            nameView.setVisibility(View.GONE);
            dateView.setVisibility(View.GONE);
            prevCommentView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            answerIcon.setVisibility(View.GONE);
            answerView.setVisibility(View.GONE);
        } else {
            nameView.setText(parentComment.getAuthor());
            dateView.setText(UtilsBase.formatDate(parentComment.getDate()));
            prevCommentView.setText(parentComment.getText());
            // The answer icon and label appear only when the parent comment itself names a parent
            // author.
            if (TextUtils.isEmpty(parentComment.getParent_author())) {
                answerIcon.setVisibility(View.GONE);
                answerView.setVisibility(View.GONE);
            } else {
                answerIcon.setVisibility(View.VISIBLE);
                answerView.setVisibility(View.VISIBLE);
                answerView.setText(parentComment.getParent_author());
            }
            ImageCacheFactory.loadImage(parentComment.getAvatar(), avatarView, 4);
        }
    }

    @Override
    protected void onResume() {
        // Reset on every resume, before flush below can deliver any buffered message.
        isCommentInProgress = false;
        super.onResume();
        // The listener must be set before flush, so flushed messages reach commentSender.
        lifecycleHelper.setListener(commentSender);
        lifecycleHelper.flush();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent returnedIntent) {
        // Request code 4 with RESULT_OK reloads the comment text from settings. If that text is
        // non-empty, message 10 is queued on the dispatcher 500 ms later. Any other result goes to
        // the superclass.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            commentSender.setCommentText(SettingsManager.getInstance().getComment());
            if (!TextUtils.isEmpty(commentSender.getCommentText())) {
                lifecycleHelper.sendMessageDelayed(lifecycleHelper.obtainMessage(10), 500L);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, returnedIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dispatcher is paused and loses its listener until onResume sets it again.
        lifecycleHelper.pause();
        lifecycleHelper.setListener(null);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null parent and a non-zero article id are saved; an articleId of 0 is
        // skipped, so on recreation the extras are read instead.
        if (parentComment != null) {
            outState.putSerializable("parentComment", parentComment);
        }
        if (articleId != 0) {
            outState.putLong("articleId", articleId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static boolean isCommentInProgress() {
        return isCommentInProgress;
    }

    public static void setCommentInProgress(boolean _isCommentInProgress) {
        isCommentInProgress = _isCommentInProgress;
    }

    @Override
    public final EditText getCommentField() {
        return textInput;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Always reports source id 1.
     */
    @Override
    public final int getSourceId() {
        return 1;
    }

    @Override
    public final long getItemId() {
        return articleId;
    }

    /**
     * Answers the count query with sortOrder, as received from saved state or extras.
     */
    @Override
    public final int getCommentCount() {
        return sortOrder;
    }

    @Override
    public final CommentsBean getCommentsBean() {
        // Null when writing a top-level comment rather than a reply.
        return parentComment;
    }
}
