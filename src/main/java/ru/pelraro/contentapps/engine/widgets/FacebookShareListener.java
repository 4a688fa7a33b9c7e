package ru.pelraro.contentapps.engine.widgets;

import android.view.View;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.SocialSharer;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

/**
 * Shares the article's external URL to Facebook with its title, full image and text preview. It
 * needs network access and a non-null article, the same as the Twitter listener.
 */
final class FacebookShareListener implements View.OnClickListener {

	final SharingWidgetHelper helper;

	FacebookShareListener(final SharingWidgetHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(final View v) {
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			Toast.makeText(helper.context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
		} else if (helper.article != null) {
			SocialSharer.INSTANCE.shareToFacebook(helper.context, null, helper.article.getExtURL(),
					helper.article.getTitle(), helper.article.getImageFull(), helper.article.getTextPreview());
		}
	}
}
