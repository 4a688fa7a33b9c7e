/*
 * Shows the comments of one article whose id comes in the "_id" intent extra. On create it clears
 * stored comments through DatabaseManager, then inflates a layout whose attached CommentFragment
 * receives the id. The static run method launches it from any Context.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragments.CommentFragment;
import ru.pelraro.widget.R;

public class CommentsActivity extends BaseFragmentActivity {
	CommentFragment m_fragment;
	long m_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A failure to clear is ignored, so the screen still opens.
		try {
			DatabaseManager.INSTANCE.clearComments();
		} catch (Throwable e) {}
		
		Intent i = getIntent();
		m_id = i.getLongExtra("_id", -1);
		// A missing extra yields the default -1, so the activity backs out through onBackPressed
		// instead of inflating the layout.
		if(m_id < 0) {
			onBackPressed();
		}
		else {
			setContentView(R.layout.comment_activity_legacy);
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// The cast assumes every attached fragment is a CommentFragment; the id is read straight
		// from the intent rather than taken from m_id.
		m_fragment = (CommentFragment)fragment;
		m_id = getIntent().getLongExtra("_id", -1);
		m_fragment.setArticleId(m_id);
		super.onAttachFragment(fragment);
	}
	
	




	public static void run(Context c, long id) {
		// FLAG_ACTIVITY_NEW_TASK is required when the caller's Context is not an Activity.
		c.startActivity(new Intent(c, CommentsActivity.class)
			.putExtra("_id", id)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
}
