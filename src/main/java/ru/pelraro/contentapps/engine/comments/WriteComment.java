/*
 * Runs the screen for writing a comment on an article, either fresh or as a reply to a parent
 * comment shown above the input. onCreate reads the parent comment, article id and sort order from
 * saved state when present and otherwise from the launching intent, then builds the views and
 * fills the reply header. Sending is done by CommentSendsHelper, which this activity serves as
 * CommentHost by handing out its input field, context, ids and parent comment. A PausableHandler
 * carries the delayed resend after login and targets the helper only between onResume and onPause.
 */
package ru.pelraro.contentapps.engine.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.CommentSendsHelper;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.fragment.SimpleDialogFragment;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.Error;

public class WriteComment extends ActionBarActivityBase implements CommentSendsHelper.CommentHost
{
	/**
	 * Message code that onActivityResult queues on messageHandler to repeat the send once a login
	 * has produced a non-empty auth token.
	 */
	private static final int SEND_COMMENT_REPEAT = 10;

	private TextView authorView, dateView, prevCommentView, answerView;
	private View answerIcon;
	private EditText textInput;

	private CommentSendsHelper sendsHelper;
	private ru.pelraro.mailnews.widget.PausableHandler messageHandler;
	private View rightButton;
	private CommentsBean parentComment;
	private long articleId;
	private int sortOrder;

	private SimpleDialogFragment dialog;
	/**
	 * Static, so it is shared by every instance of this activity; onResume resets it to false.
	 */
	private static boolean resumedFlag = false;

	/**
	 * Input type the layout gave the field, captured before it may be swapped for TYPE_NULL, so
	 * that a touch can restore it.
	 */
	private int defaultInputType;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// After the base handling, the screen closes on any result except NEED_AUTH, so the typed
		// text survives while the user logs in.
		sendsHelper = new CommentSendsHelper(this) {

			@Override
			protected void onSendResult(Error error)
			{
				super.onSendResult(error);

				if (error.getType() != Error.Type.NEED_AUTH){
					WriteComment.this.finish();
				}
			}
		};
		messageHandler = new ru.pelraro.mailnews.widget.PausableHandler();	
    
		// The parent comment must be known before initViews, because initViews checks the length
		// of its text to decide whether the keyboard opens.
		if(savedInstanceState != null && savedInstanceState.containsKey("parentComment"))
		{
			parentComment = (CommentsBean) savedInstanceState.getSerializable("parentComment");
		}		
		else
		{
			Bundle bundle = getIntent().getExtras();
			if(bundle != null && bundle.containsKey("parentComment")) {
				parentComment = (CommentsBean) bundle.getSerializable("parentComment");
			}
		}
    
		initViews();

		// onSaveInstanceState stores articleId only when it is non-zero, so a zero id is read
		// again from the intent extras.
		if(savedInstanceState != null && savedInstanceState.containsKey("articleId"))				
		{
			articleId = savedInstanceState.getLong("articleId");
		}		
		else
		{
			Bundle bundle = getIntent().getExtras();
			if(bundle != null && bundle.containsKey("articleId")) {
				articleId = bundle.getLong("articleId");
			}
		}

		// This class's onSaveInstanceState never writes "sort_order", so after recreation the
		// value comes from the intent extras; getSourceType returns it.
		if(savedInstanceState != null && savedInstanceState.containsKey("sort_order"))
		{
			sortOrder = savedInstanceState.getInt("sort_order");
		}
		else
		{
			Bundle bundle = getIntent().getExtras();
			if(bundle != null && bundle.containsKey("sort_order")) {
				sortOrder = bundle.getInt("sort_order");
			}
		}
		// Runs after initViews because it fills the views that initViews looked up.
		populateComment();
	}

	@Override
	public void inflateContent()
	{
		// Inflates the layout from getContentLayoutId and attaches it to the content frame
		// supplied by the base activity.
		LayoutInflater.from(this).inflate(getContentLayoutId(),
				(ViewGroup)findViewById(getContentFrameId()), true);
	}

	@Override
	protected void onResume()
	{
		WriteComment.resumedFlag = false;
		super.onResume();
		// The helper is set as target before resume, so messages waiting in the handler, such as
		// the queued resend, reach the current helper.
		messageHandler.setTarget(sendsHelper);
		messageHandler.resume();
	}

	@Override
	protected void setupActionBar()
	{

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		// An OK result for request code 4 copies the stored auth token into the helper and, only
		// if the token is non-empty, queues a resend 500 ms later. This result is consumed here
		// and never passed to super.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			sendsHelper.setAuthToken(DisplaySettings.getInstance().getAuthToken());
			if (!TextUtils.isEmpty(sendsHelper.getAuthToken())) {
				messageHandler.sendMessageDelayed(messageHandler.obtainMessage(SEND_COMMENT_REPEAT), 500);
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, resultIntent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paused first, then detached, so nothing is delivered to the helper while the screen is
		// not in front.
		messageHandler.pause();
		messageHandler.setTarget(null);
	}

	private void initViews() {
		dialog = SimpleDialogFragment.newInstance();
		dialog.setCancelable(true);
		// The base size grows with the font level. Level 0 gives 18 sp and level 2 gives 18 + 3.6
		// = 21.6 sp. The same size is applied to every text view here.
		float defSize = 18.0f + DisplaySettings.getInstance().getFontSizeLevel() * 1.8f;
		authorView = (TextView) findViewById(AppResources.id.name);
		authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);
		dateView = (TextView) findViewById(AppResources.id.newsbloc_storeDate);
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);
		prevCommentView = (TextView) findViewById(AppResources.id.prev_comment);
		prevCommentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);
		prevCommentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		answerIcon = findViewById(AppResources.id.answer_icon);
		answerView = (TextView) findViewById(AppResources.id.comments_answer);
		answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);
		textInput = (EditText) findViewById(AppResources.id.text);
		textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);
		defaultInputType = textInput.getInputType();
		// Returning false lets the normal touch handling (focus and cursor) go on after the input
		// type is restored, which makes the keyboard available again.
		textInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				textInput.setInputType(defaultInputType);
				return false;
			}
		});
		// a long parent comment keeps the keyboard hidden until the input is touched
		if(parentComment == null || parentComment.getText().length() <= 400){
			textInput.setInputType(defaultInputType);
			textInput.requestFocus();
			// Asks the window to show the soft keyboard as soon as the screen appears, together
			// with focus on the input.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		} else {
			textInput.setInputType(InputType.TYPE_NULL);
		}
		rightButton = findViewById(AppResources.id.topmenu_rightBtn);
		rightButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sendsHelper.sendComment(true);
			}
		});
	}

	private void populateComment(){
		// Without a parent comment the whole reply header is hidden and only the input remains.
		if(parentComment == null){
			authorView.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			prevCommentView.setVisibility(View.GONE);
			answerIcon.setVisibility(View.GONE);
			answerView.setVisibility(View.GONE);
		} else {
			authorView.setText(parentComment.getAuthor());
			dateView.setText(UtilsBase.formatRelativeDate(parentComment.getDate()));
			prevCommentView.setText(parentComment.getText());
			// The reply-to row appears only when the parent comment itself answers someone, that
			// is, when its parent author is non-empty.
			if (TextUtils.isEmpty(parentComment.getParent_author())){
				answerIcon.setVisibility(View.GONE);
				answerView.setVisibility(View.GONE);
			} else {
				answerIcon.setVisibility(View.VISIBLE);
				answerView.setVisibility(View.VISIBLE);
				answerView.setText(parentComment.getParent_author());
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if(parentComment!= null)
			outState.putSerializable("parentComment",
					parentComment);
		
		// A zero id is treated as absent and is not saved.
		if(articleId != 0)
			outState.putLong("articleId", articleId);
	}

	@Override
	public void onBackPressed()
	{	
		super.onBackPressed();
	}

	@Override
	public EditText getInputField()
	{
		return textInput;
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	public long getItemId()
	{
		return articleId;
	}

	@Override
	public int getSourceType()
	{
		return sortOrder;
	}

	@Override
	public CommentsBean getCommentsBean()
	{
		return parentComment;
	}

	@Override
	public void setInputText(String string)
	{
		// Instead of changing the input text, the given string is shown as a short Snackbar
		// anchored to the input field.
		Snackbar snackbar = Snackbar.make(textInput, string, Snackbar.LENGTH_SHORT);
		snackbar.show();
	}

	@Override
	public int getContentLayoutId()
	{
		return AppResources.layout.comments_send;
	}
}
