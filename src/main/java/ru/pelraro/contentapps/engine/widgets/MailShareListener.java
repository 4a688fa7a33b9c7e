package ru.pelraro.contentapps.engine.widgets;

import android.content.Intent;
import android.view.View;

import ru.pelraro.contentapps.engine.activity.SharingMMActivity;

/**
 * Shares the article to the mail network: SharingMMActivity takes the "ru.pelraro.mailnews.SharingMM"
 * action with the item type (1, a news item) and the article's news id, as the push
 * notification's share entry sends it. With no article it does nothing.
 */
final class MailShareListener implements View.OnClickListener {

	final SharingWidgetHelper helper;

	MailShareListener(final SharingWidgetHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(final View v) {
		if (helper.article != null) {
			helper.context.startActivity(new Intent("ru.pelraro.mailnews.SharingMM")
					.setClass(helper.context, SharingMMActivity.class)
					.putExtra("type", 1)
					.putExtra("id", helper.article.getNewsId())
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
