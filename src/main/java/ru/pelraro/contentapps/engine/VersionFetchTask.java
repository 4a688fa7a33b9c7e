/*
 * Fetches the store page for an AppVersionChecker, extracts the published version and then reports
 * back through the checker's listener.
 */
package ru.pelraro.contentapps.engine;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.mailnews.CallbackTask;
import ru.pelraro.mailnews.ResultCallback;

final class VersionFetchTask extends CallbackTask {
	
	final AppVersionChecker checker;
	
	VersionFetchTask(AppVersionChecker checker) {
		this.checker = checker;
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		checker.notifyListener();
	}

	@Override
	public final void process(ResultCallback result) {
		try {
			String page = AppVersionChecker.downloadPage(checker.storeUrl);
			if (!TextUtils.isEmpty(page)) {
				Pattern pattern = Pattern.compile(AppVersionChecker.VERSION_PATTERN);
				Matcher matcher = pattern.matcher(page);
				// Only the first match is used. With no match or an empty page, latestVersion
				// keeps its previous value, so the listener has to handle that case.
				if (matcher != null && matcher.find()) {
					checker.latestVersion = matcher.group(1);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
