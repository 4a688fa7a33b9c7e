/*
 * Screen for writing a comment on an article, optionally as a reply to a parent comment shown
 * above the input. A send runs the SendComment AsyncTask, which posts the text through
 * SharedLoaders and turns the result into a Message: arg1 holds the outcome code and arg2 says
 * whether this was the first attempt. Results go through a BufferedMessageDispatcher that gets
 * this activity as listener and is flushed in onResume, then paused and detached in onPause. They
 * end in onBufferedHandle and showAlertDialog. Logged-out users are sent to LoginPage. needAuth
 * makes the send retry after login, and sendToAuthOnFirstEnter closes the screen if the user comes
 * back still logged out.
 */
package ru.vellavio.mailnews;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.fragments.CommentFragment;
import ru.vellavio.mailnews.fragments.ProgressLoadingDialog;
import ru.vellavio.mailnews.interfaces.DialogOnCancelListener;
import ru.vellavio.mailnews.loaders.SharedLoaders;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.activity.BaseFragmentActivity;
import ru.pelraro.activity.LoginPage;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.widget.R;

public class WriteComment extends BaseFragmentActivity implements BufferedHandleListener {

	public static final String PARENT_COMMENT = "parentComment";
	public static final String ARTICLE_ID = "articleId";

    /**
     * Outcome codes carried in arg1; NEED_AUTH and SUCCESS are also matched against the error type
     * from sendComment, so error types 0 and 1 must mean these outcomes.
     */
    private static final int NEED_AUTH = 0;
    private static final int SUCCESS = 1;
    private static final int NO_NETWORK = 2;
    private static final int SEND_FAIL = 3;
    private static final int NEED_AUTH_ON_FIRST_ENTER = 4;
    
	/**
	 * arg2 values for NEED_AUTH: FIRST_TIME opens LoginPage directly, SECOND_TIME asks the user
	 * with a yes/no dialog first.
	 */
	private static final int FIRST_TIME  = 0;
	private static final int SECOND_TIME = 1;
	
    /**
     * Set when the user is sent to LoginPage from an auth prompt; onResume clears it and resends
     * once if the user is now logged in.
     */
    private boolean needAuth;
    /**
     * True after a logged-out user was redirected to login on entry; if they resume still logged
     * out, the activity finishes.
     */
    private boolean sendToAuthOnFirstEnter;

    private ProgressLoadingDialog loadingDialog;
    private EditText commentText;
	private CommentsBean parentComment;
	private TextView parentText;
	private TextView parentDate;
	private TextView parentName;
	private View sendBtn;

	/**
	 * Stays 0 when no id was supplied; onSaveInstanceState skips saving 0.
	 */
	private long articleId;
	private BufferedMessageDispatcher handler;
	/**
	 * Kept so a new send starts only when no earlier one is still running.
	 */
	private SendComment sendTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.comments_send);
		
		handler = new BufferedMessageDispatcher();
		
		initWidgets();
		
		// Saved state takes precedence over the intent for both the parent comment and the article
		// id.
		if(savedInstanceState != null && savedInstanceState.containsKey(PARENT_COMMENT)) {
			parentComment = (CommentsBean)savedInstanceState.getSerializable(PARENT_COMMENT);
		} else {
			Bundle data = getIntent().getExtras();
			if(data != null && data.containsKey(PARENT_COMMENT)) {
				parentComment = (CommentsBean)data.getSerializable(PARENT_COMMENT);
			}
		}
		
		if(savedInstanceState != null && savedInstanceState.containsKey(ARTICLE_ID)) {
			articleId = savedInstanceState.getLong(ARTICLE_ID);
		} else {
			Bundle data = getIntent().getExtras();
			if(data != null && data.containsKey(ARTICLE_ID)) {
				articleId = data.getLong(ARTICLE_ID);
			}
		}
		
		setWidgets();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The listener is attached before flush so that anything the dispatcher releases reaches
		// onBufferedHandle.
		handler.setListener(this);	
		handler.flush();
        
        if (!PrefManager.INSTANCE.isUserLogin()) {
        	if(sendToAuthOnFirstEnter) {
        		finish();
        		return;
        	} else {
        		sendToAuthOnFirstEnter = true;
        		// Routed through the dispatcher; showAlertDialog answers NEED_AUTH_ON_FIRST_ENTER
        		// by opening LoginPage without setting needAuth.
        		handler.sendMessage(handler.obtainMessage(0, NEED_AUTH_ON_FIRST_ENTER, 0));
        	}
        } else {
        	sendToAuthOnFirstEnter = false;
        }
            
        // Retry after login uses firstAttempt false. If the first send got NEED_AUTH, the user
        // logged in and the server again demands auth, arg2 becomes SECOND_TIME. The user then
        // sees a confirmation dialog instead of being sent straight back to login.
        if (needAuth) {    	
            needAuth = false;
            if (PrefManager.INSTANCE.isUserLogin()) {
            	sendTask = new SendComment(false);
            	sendTask.execute();
            }
        }

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paused before the listener is removed, so messages arriving while the activity is hidden
		// are not handed to a listener.
		handler.pause();
		handler.setListener(null);
	}
	
	private void initWidgets() {		
		loadingDialog = ProgressLoadingDialog.newInstance();
		loadingDialog.setCancelable(true);
		
		TextView textView = (TextView)findViewById(R.id.prev_comment);
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		parentName = (TextView)findViewById(ru.pelraro.mailnews.R.id.name);
		parentDate = (TextView)findViewById(R.id.newsbloc_storeDate);
		parentText = (TextView)findViewById(R.id.prev_comment);
		commentText = (EditText)findViewById(ru.pelraro.mailnews.R.id.text);
		sendBtn = findViewById(R.id.topmenu_rightBtn);

		sendBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Empty text only shows a toast. A logged-out user goes to login via
				// NEED_AUTH/FIRST_TIME. Otherwise a new task starts only when the previous one is
				// absent, cancelled or finished, so taps during a send are ignored.
				if (commentText.getText().length() == 0) {
					Toast.makeText(v.getContext(), R.string.toast_CommentEmpty, Toast.LENGTH_SHORT).show();
				} else if (!PrefManager.INSTANCE.isUserLogin()) {
                    handler.sendMessage(handler.obtainMessage(0, NEED_AUTH, FIRST_TIME));
                } else if (sendTask == null || sendTask.isCancelled()
                        || sendTask.getStatus() == AsyncTask.Status.FINISHED) {
                    sendTask = new SendComment(true);
                    sendTask.execute();
                }
			}
		});
		
	}
	
	private void setWidgets() {
		// With no parent comment the reply header views are hidden.
		if(parentComment == null) {
			parentName.setVisibility(View.GONE);
			parentDate.setVisibility(View.GONE);
			parentText.setVisibility(View.GONE);
		} else {
			parentName.setText(parentComment.getAuthor());
			parentDate.setText(Converters.toRequiredDate(parentComment.getDate()));
			parentText.setText(parentComment.getText());
		}
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(parentComment != null) {
			outState.putSerializable(PARENT_COMMENT, parentComment);
		}
		// A zero id is not saved, so on restore onCreate falls back to the intent extras.
		if(articleId != 0) {
			outState.putLong(ARTICLE_ID, articleId);
		}
	}

    private class SendComment extends AsyncTask<Void, Void, Message> {
    	
    	boolean firstAttempt;
    	String text;
    	
		public SendComment(boolean firstAttempt) {
			super();
			this.firstAttempt = firstAttempt;
		}
		
		@Override
		protected void onPreExecute() {
            // The text is read here on the UI thread, because doInBackground runs off it and must
            // not touch the EditText.
            text = commentText.getText().toString();
            loadingDialog.show(getSupportFragmentManager(), "ProgressLoadingDialog");
            // Cancelling the progress dialog cancels the task; the isCancelled check in
            // onPostExecute then drops the result so no alert appears.
            loadingDialog.setOnCancelListener(new DialogOnCancelListener() {
                @Override
                public void onCancelDialog() {
                    SendComment.this.cancel(true);
                }
            });
		}
		
		@Override
		protected Message doInBackground(Void... params) {
            ru.pelraro.util.Error err = SharedLoaders.sendComment(this, articleId, text, parentComment);
			Message message;
			
			// Any error type other than the NEED_AUTH and SUCCESS values is reported as SEND_FAIL.
			switch(err.getType()) {
				case NEED_AUTH:
					message = handler.obtainMessage(0, NEED_AUTH, firstAttempt ? FIRST_TIME : SECOND_TIME);
					break;
				case SUCCESS:
					message = handler.obtainMessage(0, SUCCESS, 0);
					break;
				default:
					message = handler.obtainMessage(0, SEND_FAIL, 0);
					break;
				}
			return message;
		}

		@Override
		protected void onPostExecute(Message result) {
			if (!isCancelled()) {
				handler.sendMessage(result);
			}
		}

	};
	


    @Override
    public void onBufferedHandle(Message msg) {
    	
    	// Every result first closes the progress dialog; exceptions from dismissing it are
    	// swallowed.
    	if(loadingDialog != null) {
    		try {
    			loadingDialog.dismiss();
    		} catch (Exception ex) {}
    	}
    	
    	switch (msg.arg1) {
        case SUCCESS:
			// Raises CommentFragment's static updateOnResume flag before the toast and closing the
			// screen.
			CommentFragment.updateOnResume = true;
        	Toast.makeText(this, R.string.toast_SendCommentSuccess, Toast.LENGTH_SHORT).show();
        	finish();
        	break;
        	
    	default:
    		showAlertDialog(msg.arg1, msg.arg2);
    		break;
    	
    	}
    }
   

    /**
     * type is the message's arg1 outcome and sub its arg2 attempt marker.
     */
    public void showAlertDialog(int type, int sub) {
	    String[] alerts;
	    switch (type) {
	    case NEED_AUTH:
	        // On a repeated auth demand the user confirms first. Yes sets needAuth and opens
	        // LoginPage; no clears needAuth and leaves through back navigation. Dialog exceptions
	        // are swallowed.
	        if(sub == 1) {
	            try {
	            	alerts = getResources().getStringArray(R.array.alert_NeedAuth);
	    			St.YesNoDialog(this, alerts[0], alerts[1], alerts[2], new St.OnButtonListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								needAuth = true;
								
				                Intent intent = new Intent(getApplicationContext(), LoginPage.class);
				                startActivity(intent);
							} else {
								needAuth = false;
								onBackPressed();
							}
						}
					});

	    		} catch (Exception e) {}
	    	} else if(sub == 0) {
	           needAuth = true;
	           Intent intent = new Intent(getApplicationContext(), LoginPage.class);
	           startActivity(intent);
	    	}
	   		break;
	
	   	case SEND_FAIL:
	   	case NO_NETWORK:
			try {
	   		// The first two entries of the chosen string array are passed to the alert; its
	   		// observer clears needAuth so no automatic resend follows.
	   		alerts = getResources().getStringArray(type == SEND_FAIL ? R.array.alert_Fail : R.array.alert_SendCommentNoNetwork);
	             
		    St.UserAlert(this, alerts[0], alerts[1], new St.UniObserver() {
						
		    	@Override
		        public int OnObserver(Object arg1, Object arg2)
		        {
		            needAuth = false;
		            return 0;
		        }
		        });
			} catch (Exception e) {}

	   		break;
	   	// needAuth is not set here, so returning from login does not send anything by itself;
	   	// onResume only uses sendToAuthOnFirstEnter to decide whether to close.
	   	case NEED_AUTH_ON_FIRST_ENTER:
	   		Intent intent = new Intent(getApplicationContext(), LoginPage.class);
	   		startActivity(intent);
	   		break;
	   	
	    }  
	}

}
