package ru.pelraro.contentapps.engine.widgets;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

/**
 * Shares the article (title and external URL as text) to Odnoklassniki: its app when installed, else the system's
 * share chooser. Like the other listeners it needs network access and a non-null article.
 */
final class OkShareListener implements View.OnClickListener {
	static final String OK_PACKAGE = "ru.ok.android";

	final SharingWidgetHelper helper;

	OkShareListener(final SharingWidgetHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(final View v) {
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			Toast.makeText(helper.context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
		} else if (helper.article != null) {
			Intent send = new Intent(Intent.ACTION_SEND)
					.setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, helper.article.getTitle())
					.putExtra(Intent.EXTRA_TEXT, helper.article.getTitle() + " " + helper.article.getExtURL());
			Intent target = new Intent(send).setPackage(OK_PACKAGE);
			Intent toStart = target.resolveActivity(helper.context.getPackageManager()) != null ? target
					: Intent.createChooser(send, null);
			if (!(helper.context instanceof android.app.Activity)) {
				toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			helper.context.startActivity(toStart);
		}
	}
}
