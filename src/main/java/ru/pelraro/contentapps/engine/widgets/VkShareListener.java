/*
 * Shares the current article's external URL to VK through SocialSharer, passing a request listener
 * that reports the result.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.SocialSharer;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper.VKRequestListenerImpl;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

final class VkShareListener implements View.OnClickListener {

	final SharingWidgetHelper helper;
	
	VkShareListener(final SharingWidgetHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(final View v) {
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			Toast.makeText(helper.context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
		} else if (helper.article != null) {
			// The request listener is created once per helper and then reused, so every VK share
			// from the same widget reports to the same listener.
			if (helper.vkListener == null) helper.vkListener = new VKRequestListenerImpl(helper);
			
			SocialSharer.INSTANCE.shareToVk(helper.context, helper.vkListener, helper.article.getExtURL());
		}
	}
}
