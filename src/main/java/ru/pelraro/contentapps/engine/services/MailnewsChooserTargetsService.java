/*
 * Supplies three direct-share targets to the system chooser. All three open
 * MailnewsSharingActivity in this package, each with a 1.0 score, and they differ only in label,
 * icon and the share_type extra (4 mail, 2 browser, 1 mm). The activity routes any non-negative
 * share_type through SharingSender.
 */
package ru.pelraro.contentapps.engine.services;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.activity.MailnewsSharingActivity;

public class MailnewsChooserTargetsService extends ChooserTargetService {
	@Override
	public List<ChooserTarget> onGetChooserTargets(ComponentName targetActivityName, IntentFilter matchedFilter) {
		// The target activity and matched filter arguments are ignored, so the same three targets
		// are returned every time.
		ComponentName componentName = new ComponentName(getPackageName(), MailnewsSharingActivity.class.getCanonicalName());
		Bundle mail = new Bundle();
		mail.putInt("ru.pelraro.contentapps.engine.activity.share_type", 4);
		Bundle link = new Bundle();
		link.putInt("ru.pelraro.contentapps.engine.activity.share_type", 2);
		Bundle mm = new Bundle();
		mm.putInt("ru.pelraro.contentapps.engine.activity.share_type", 1);

		// The initial capacity matches the three targets added below.
		List<ChooserTarget> re = new ArrayList<>(3);
		re.add(new ChooserTarget(getString(AppResources.string.share_mail), Icon.createWithResource(this, AppResources.drawable.ic_share_overlay_email), 1.0f, componentName, mail));
		re.add(new ChooserTarget(getString(AppResources.string.share_browser), Icon.createWithResource(this, AppResources.drawable.ic_share_overlay_browser), 1.0f, componentName, link));
		re.add(new ChooserTarget(getString(AppResources.string.share_mm), Icon.createWithResource(this, AppResources.drawable.ic_share_overlay_mm), 1.0f, componentName, mm));

		return re;
	}
}
