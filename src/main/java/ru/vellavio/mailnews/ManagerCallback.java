/*
 * ReadyCheck that answers isReady from SettingsManager.getInstance().ready at each call; MailApp
 * passes it to the image cache factory.
 */
package ru.vellavio.mailnews;

import ru.vellavio.mailnews.managers.ReadyCheck;
import ru.pelraro.contentapps.engine.managers.SettingsManager;

final class ManagerCallback implements ReadyCheck{
    final MailApp app;

    ManagerCallback(MailApp mailapp)
    {
        app = mailapp;
    }

	@Override
	public final boolean isReady() {
		return SettingsManager.getInstance().ready;
	}
}
