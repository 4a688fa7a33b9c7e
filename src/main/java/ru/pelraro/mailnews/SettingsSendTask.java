/*
 * Sends settings in the background through CommentSender, passing 0 when notifications are enabled
 * and -1 otherwise; no result callback is attached.
 */
package ru.pelraro.mailnews;

import android.content.Context;

import ru.pelraro.contentapps.engine.loaders.CommentSender;
import ru.pelraro.contentapps.engine.managers.SettingsManager;

final class SettingsSendTask extends CallbackTask
{
	final Context context;
	
	SettingsSendTask(Context context) 
	{
		super(null);
		this.context = context;
	}

	@Override
	public final void process(ResultCallback callback) 
	{
		CommentSender.sendSettings(context, 
				(SettingsManager.getInstance().isNotificationChecked()? 0: -1)); 
	}		
}
