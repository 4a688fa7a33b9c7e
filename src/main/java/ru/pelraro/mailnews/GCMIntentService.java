/*
 * Receives push-messaging callbacks, keeping the logic in static helpers. Registration stores a
 * changed token and then starts a SettingsSendTask, and accepted messages become NotificationNews
 * queued for display. register() sets the inherited gcmRegistered flag before starting
 * registration, so the later handleRegistration starts a settings send even when the token is
 * unchanged; handleRegistration clears the flag once the task is started. lastMessageId drops a
 * message whose id repeats the previous one.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.a;

import ru.vellavio.mailnews.constants.GCM;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.GCMIntentServiceBase;
import ru.pelraro.contentapps.engine.beans.NotificationNews;

public class GCMIntentService extends GCMIntentServiceBase 
{
    /**
     * Only the immediately previous id is compared, so an id seen two messages ago is accepted
     * again; being static, it lasts for the process.
     */
    public static long lastMessageId = 0;
    @Override
    protected final void onRegistered(Context context, String registrationId) 
    {
    	handleRegistration(context, registrationId);
    }

    public static void handleRegistration(Context context, String registrationId)
    {
    	Log.i("GCMBaseIntentService", "Device registered " + registrationId);
		String regId = SettingsManager.getInstance().getRegId();
		// Example: with token A stored, a new token B mismatches, so B is stored and the flag is
		// set; an empty new token is never stored.
		if (TextUtils.isEmpty(regId) || !regId.equals(registrationId))
		{
			if (!TextUtils.isEmpty(registrationId))
			{
				Log.i("GCMBaseIntentService", "Token changed, sendSettings");
				SettingsManager.getInstance().setRegId(registrationId);
				gcmRegistered = true;
			}
		}
		// The flag may also still be true from register(), which forces one send even if the token
		// matched.
		if (gcmRegistered)
		{
			new SettingsSendTask(context).start();
			gcmRegistered = false;
		}
	}

    public static void register(Context ctx)
    {
    	// Below API level 8 nothing happens and the flag stays as it was.
    	if (Build.VERSION.SDK_INT >= 8) 
    	{
    		gcmRegistered = true; //ждем guid, но регистрация запущена
		    // Any failure while starting registration is ignored, and the flag stays set.
		    try
		    {
				a.a(ctx);
		    	a.b(ctx);
		    	a.a(ctx, GCM.SENDER_ID);
		    }
		    catch (Throwable ex)
		    {
		    	
		    }
    	}
    }
    
    @Override
    protected final void b() 
    {
    	Log.i("GCMBaseIntentService", "Device unregistered");
    }

    @Override
    protected final void onMessage(Context context, Intent intent) 
    {
    	handleMessage(context, intent);
    }

    public static void handleMessage(Context context, Intent intent)
    {
        Log.i("GCMBaseIntentService", "Received new message");        
		// With notifications turned off, the message is only logged.
		if (SettingsManager.getInstance().isNotificationChecked())
		{
	    	NotificationNews msg = null;
	        Bundle b = null;
	
	        if (intent != null) b = intent.getExtras();
	        if (b != null)
	        {
	    		try
	    		{
	    			// A missing or non-numeric id throws here, and the catch below drops the
	    			// message.
	    			long id = Long.parseLong(b.getString("id"));
	    			if (id != lastMessageId)
	    			{
	    				// The id is recorded before the other fields are parsed, so a message that
	    				// fails on its date is still counted as seen.
	    				lastMessageId = id;
	    				msg = new NotificationNews();
	    				long prodDate = System.currentTimeMillis();
	    				msg.setId(id);
	    				msg.setImage(b.getString("icon"));
	    				msg.setTitle(Html.fromHtml(b.getString("text")).toString());
	    				msg.setRubricName(b.getString("rubric_title"));
	    				msg.setStoreDate(prodDate);
	    				msg.setPubDate(Long.parseLong(b.getString("date")) * 1000); //sec to milisec
	    				pendingNews.add(msg);
	    				showNotifications(context, true);
	    			}
	    		}
	    		catch (Throwable e)
	    		{
					e.printStackTrace();
				}
	        }

		}
	}
        
    @Override
    protected final void a() 
    {
        Log.i("GCMBaseIntentService", "Received deleted messages notification");
    }


    @Override
    protected final void a(String errorId) 
    {
        Log.i("GCMBaseIntentService", "Received error: " + errorId);
    }

  
    @Override
    protected final boolean onRecoverableError(Context context, String errorId) 
    {
        Log.i("GCMBaseIntentService", "Received recoverable error: " + errorId);
        // Only adds logging, and the base class decides the return value.
        return super.onRecoverableError(context, errorId);
    }
}
