/*
 * Shows comments for one article whose id comes in the "_id" extra. onCreate clears the stored
 * comments. It then closes the screen when the id is missing, or inflates the layout, whose
 * fragment gets the id in onAttachFragment.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.fragment.CommentFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

public class CommentsActivity extends BaseFragmentActivity {
	long articleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		articleId = getIntent().getLongExtra("_id", -1);
		// Any failure while clearing is swallowed, so the screen still opens.
		try {
			DatabaseManagerBase.getInstance().clearComments();
		} catch (Throwable e) {}
		// A missing extra gives -1, so the screen closes without setting a layout.
		if(articleId < 0) {
			onBackPressed();
		} else
			setContentView(LayoutRes.comment_activity);
	}

	CommentFragment commentFragment;
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		// Assumes every attached fragment is a CommentFragment. The id is read here, because a
		// recreated screen reattaches its fragment inside super.onCreate, before articleId is set.
		commentFragment = (CommentFragment) fragment;
		articleId = getIntent().getLongExtra("_id", -1);
		commentFragment.setArticleId(articleId);
		super.onAttachFragment(fragment);
	}

	public static void openComments(Context context, long id) {
		// The new-task flag lets callers pass a context that is not an activity, such as the
		// application context.
		context.startActivity(new Intent(context, CommentsActivity.class).putExtra("_id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
