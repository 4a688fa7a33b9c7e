/*
 * Shares the current article's external URL to Twitter through SocialSharer when its share button
 * is clicked.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.SocialSharer;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

final class TwitterShareListener implements View.OnClickListener {

	final SharingWidgetHelper helper;
	
	TwitterShareListener(final SharingWidgetHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(final View v) {
		// Without network access only a no-internet toast is shown; with a null article the click
		// does nothing.
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			Toast.makeText(helper.context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
		} else if (helper.article != null) {
			SocialSharer.INSTANCE.shareToTwitter(helper.context, helper.article.getExtURL());
		}
	}
}
