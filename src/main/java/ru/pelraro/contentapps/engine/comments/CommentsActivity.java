package ru.pelraro.contentapps.engine.comments;

import android.content.Context;
import android.content.Intent;

import ru.pelraro.contentapps.engine.beans.CommentsBean;

/**
 * The comments screen as the article rows open it: the article's comment list, one comment's
 * thread, or the writer of a new comment. Each entry starts the screen that reads its extras; the
 * comment count the rows pass is read by none of them.
 */
public class CommentsActivity extends ru.pelraro.contentapps.engine.activity.CommentsActivity {

	public static void openComments(Context context, long newsId, int count) {
		ru.pelraro.contentapps.engine.activity.CommentsActivity.openComments(context, newsId);
	}

	public static void openCommentThread(Context context, long newsId, long commentId, int count, CommentsBean comment) {
		TalksActivity.startTalk(context, newsId, commentId, comment);
	}

	public static void openNewComment(Context context, long newsId, int count, int sortOrder) {
		context.startActivity(new Intent(context, WriteComment.class)
				.putExtra("articleId", newsId)
				.putExtra("sort_order", sortOrder));
	}
}
