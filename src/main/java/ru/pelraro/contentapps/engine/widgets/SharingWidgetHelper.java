/*
 * Holds the context and the current article shared by five per-network click listeners, which are
 * created once in the constructor and handed out by type. It also holds a VK request listener that
 * VkShareListener creates on first use and then reuses; that listener reports the outcome of a VK
 * share request.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

import ru.pelraro.contentapps.engine.activity.SocialSharer;
import ru.pelraro.contentapps.engine.beans.ArticleBean;

public final class SharingWidgetHelper {
	
	Context context;
	
	ArticleBean article;

	VKRequestListenerImpl vkListener;
	
	public static enum Type {
		MM, OK, FB, VK, TWITTER
	}
	
	private View.OnClickListener mmClickListener;
	private View.OnClickListener okClickListener;
	private View.OnClickListener fbClickListener;
	private View.OnClickListener vkClickListener;
	private View.OnClickListener twitterClickListener;
	
	
	public static class VKRequestListenerImpl extends VKRequest.VKRequestListener {

		private static final long serialVersionUID = -4504923869117437861L;
		
		final SharingWidgetHelper helper;
		
		
		public VKRequestListenerImpl(SharingWidgetHelper helper) {
			super();
			this.helper = helper;
		}

		@Override
		public void attemptFailed(final VKRequest request, final int attemptNumber, final int totalAttempts) {
			super.attemptFailed(request, attemptNumber, totalAttempts);
		}

		@Override
		public void onComplete(final VKResponse response) {
			// On success, the pending attachment held by SocialSharer is cleared and a short
			// success toast is shown with the helper's context.
			super.onComplete(response);
			
			Log.i("INFO_VK_COMPLETE", "complete");

			SocialSharer.INSTANCE.clearPendingAttachment();
			Toast.makeText(helper.context, "Статья успешно добавлена.", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(final VKError error) {
			super.onError(error);

			// Any error starts a new VK authorization request for the wall scope before the error
			// code is logged.
			VKSdk.authorize("wall");
			Log.i("INFO_VK_ERROR", String.valueOf(error.errorCode));
		}

		@Override
		public void onProgress(final VKRequest.VKProgressType progressType, final long bytesLoaded, final long bytesTotal) {
			super.onProgress(progressType, bytesLoaded, bytesTotal);
		}

	}
	
	public SharingWidgetHelper(final Context context) {
		this.context = context;
		
		this.mmClickListener = new MailShareListener(this);
		this.okClickListener = new OkShareListener(this);
		this.fbClickListener = new FacebookShareListener(this);
		this.vkClickListener = new VkShareListener(this);
		this.twitterClickListener = new TwitterShareListener(this);
	}
	
	/**
	 * The switch covers every Type value, so a non-null type always gets a listener; a null type
	 * throws NullPointerException at the switch.
	 */
	public final View.OnClickListener getClickListener(final Type type) {
		View.OnClickListener onClickListener = null;
		
		switch (type) {
		case MM:
			onClickListener = mmClickListener;
			break;
		case OK:
			onClickListener = okClickListener;
			break;
		case FB:
			onClickListener = fbClickListener;
			break;
		case VK:
			onClickListener = vkClickListener;
			break;
		case TWITTER:
			onClickListener = twitterClickListener;
			break;
		}
		
		return onClickListener;
	}
	
	/**
	 * The article may be null; the listeners read this field at click time, so a later call
	 * changes what the existing buttons share.
	 */
	public final void setArticle(final ArticleBean articleBean) {
		article = articleBean;
	}
}
