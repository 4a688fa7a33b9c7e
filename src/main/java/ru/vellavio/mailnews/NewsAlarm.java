/*
 * Schedules and handles the app's AlarmManager broadcasts, each identified by its intent action.
 * Static register methods build a PendingIntent for this receiver with a given action and set
 * one-shot or repeating RTC alarms. onReceive dispatches on the action to refresh widgets, run the
 * update timer, end the process or resend push settings, and in most of these cases it then
 * schedules the next alarm for that action. Push-settings and kill timing share processAlarm,
 * which picks the next fire time from the last success time and an error flag.
 */
package ru.vellavio.mailnews;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import java.util.List;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.Main;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.widget.WidgetSettings;

public class NewsAlarm extends BroadcastReceiver {
	/**
	 * Periods in milliseconds: one hour, ten minutes, seven days, one hour, one day and five
	 * minutes; each product is computed in int and fits before widening to long.
	 */
	public final static long PERIOD_UPDATE_WIDGET_SUCCESS = 60 * 60 * 1000;
	public final static long PERIOD_UPDATE_WIDGET_ERROR = 10 * 60 * 1000;
	public final static long PERIOD_PUSH_SETTINGS_SUCCESS = 7 * 24 * 60 * 60 * 1000;
	public final static long PERIOD_PUSH_SETTINGS_ERROR = 60 * 60 * 1000;
	public final static long PERIOD_KILL_APP_SUCCESS = 24 * 60 * 60 * 1000;
	public final static long PERIOD_KILL_APP_ERROR = 5 * 60 * 1000;
	public final static String BROADCAST_KILL_APP = "ru.vellavio.mailnews.BROADCAST_KILL_APP";
    public final static String BROADCAST_PUSH_UPDATE_SETTINGS = "ru.vellavio.mailnews.BROADCAST_PUSH_SETTINGS";
    public final static String BROADCAST_WIDGET_UPDATE_NEWS = "ru.vellavio.mailnews.BROADCAST_WIDGET_UPDATE_NEWS";
    public final static String BROADCAST_WIDGET_UPDATE_WEATHER = "ru.vellavio.mailnews.BROADCAST_WIDGET_UPDATE_WEATHER";
    public final static String BROADCAST_UPDATE_FRAGMENT = "ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT";

    static void registerPushAlarm(Context c, boolean error) {
        registerPushAlarm(c, error, false);
    }
    
    public static void sendPushSettingsNow(Context c) {
        registerPushAlarm(c, false, true);
    }
    
	/**
	 * Does nothing while notifications are unchecked; otherwise the stored time of the last
	 * successful send picks the next alarm, so a success one day ago, with no error and no force,
	 * fires six days from now.
	 */
	public static void registerPushAlarm(Context c, boolean error, boolean forceNow) {
	    boolean isCheck = PrefManager.INSTANCE.isNotificationChecked();
	    if(isCheck) {
	        long lastLoad = PrefManager.INSTANCE.getLastPushSettingsUpdate();
	        processAlarm(c, BROADCAST_PUSH_UPDATE_SETTINGS, lastLoad, error, forceNow, PERIOD_PUSH_SETTINGS_SUCCESS, PERIOD_PUSH_SETTINGS_ERROR);
	    }
	}
	
	public static void registerUpdateNews(Context c, boolean err) {
	}
	
	/**
	 * Passes the current time as lastLoad, so the zero case never applies: an error schedules the
	 * kill broadcast five minutes out, otherwise one day out.
	 */
	public static void registerKillApp(Context c, boolean err) {
	    long lastLoad = System.currentTimeMillis();
	    processAlarm(c, BROADCAST_KILL_APP, lastLoad, err, false, PERIOD_KILL_APP_SUCCESS, PERIOD_KILL_APP_ERROR);
	}
	
	private static void processAlarm(Context c, String broadcast, long lastLoad, boolean err, final boolean forceNow, 
	        long sucessPeriod, long errPeriod) {
	    // Every PendingIntent here uses request code 0 and this receiver class, so the action
	    // alone tells them apart and cancel removes only the earlier alarm for the same action.
	    PendingIntent oper = PendingIntent.getBroadcast(c, 0,
                new Intent(c, NewsAlarm.class).setAction(broadcast), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0); 
	    AlarmManager am = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
        am.cancel(oper);
        
        //брадкаст не регистрировался или нет настроек - регистрируем на обновление с периодом sucessPeriod
	    if(lastLoad == 0) {
            am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), sucessPeriod, oper);	        
	    } else if(err) {
            am.set(AlarmManager.RTC, System.currentTimeMillis() + errPeriod, oper);
	    } else if(forceNow) {
            am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), sucessPeriod, oper);	        
	    } else {
            am.set(AlarmManager.RTC, lastLoad + sucessPeriod, oper);	        
	    }
	}

	
	/**
	 * Each run sets the next one-shot alarm 30 seconds later, so the timer keeps ticking only
	 * while Main and UpdateManager exist and the update preference is on; once any check fails, no
	 * further alarm is set.
	 */
	void updateFragment(Context c) {
        if(Main.INSTANCE == null || UpdateManager.INSTANCE == null || !PrefManager.INSTANCE.isUpdateChecked())
            return;
        
        UpdateManager.INSTANCE.onTimer();
        registerUpdateFragment(c);
	}
	
	public static void registerUpdateFragment(Context c) {
        PendingIntent oper = PendingIntent.getBroadcast(c, 0,
                new Intent(c, NewsAlarm.class).setAction(BROADCAST_UPDATE_FRAGMENT), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0); 
        AlarmManager am = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
        am.cancel(oper);
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 30000L, oper);
	}
	
	@Override
	public void onReceive(final Context c, Intent i) {
	    // Broadcasts without an action are ignored.
	    if(i == null || i.getAction() == null)
	        return;
	    
	    String act = i.getAction();
	    if(BROADCAST_WIDGET_UPDATE_NEWS.equals(act)) {
	        WidgetSettings.refreshWidgets(c);
	    } else if(BROADCAST_UPDATE_FRAGMENT.equals(act)) {
	        updateFragment(c);
	    } else if(BROADCAST_KILL_APP.equals(act)) {
	        // A real kill ends the process before the next line, so reaching the log means killApp
	        // either declined (false, next try in one day) or found no Main instance (true, next
	        // try in five minutes).
	        final boolean err = killApp(c, true);
	        Log.d("mailnews_alarm", "kill app " + (err ? "error" : "sucess") + " at " + St.getCurTimeString(c));
            processAlarm(c, act, System.currentTimeMillis(), err, false, PERIOD_KILL_APP_SUCCESS, PERIOD_KILL_APP_ERROR);
	    } else if(BROADCAST_WIDGET_UPDATE_WEATHER.equals(act)) {
	        // weather updates are not handled here
	    } else if(BROADCAST_PUSH_UPDATE_SETTINGS.equals(i.getAction())) {
	        // The listener receives the outcome of ChangeNotificationState: arg1 of 1 or 3
	        // reschedules with the error period, while 2 records the send time so the next alarm
	        // lands seven days later.
	        BufferedMessageDispatcher h = new BufferedMessageDispatcher();
	        final Context fc = c;
	        
	        h.setListener(new BufferedHandleListener() {
	            
	            @Override
	            public void onBufferedHandle(Message msg) {
	                if(msg.what == 0) {
	                    switch (msg.arg1) {
                        case 1:
                        case 3:
                            registerPushAlarm(fc, true);
                            break;
                        case 2:
                            PrefManager.INSTANCE.setLastUpdatePushSettings(System.currentTimeMillis());
                            registerPushAlarm(fc, false);
                            break;
                        }
	                }
	            }
	        });
	        
	        SettingsGeneral.ChangeNotificationState stat = new SettingsGeneral.ChangeNotificationState(c, 0, h);
	        stat.execute();
	    }
	}
	
	/**
	 * With onlyNotActive set, it returns false when the recent-task list is empty, when the top
	 * task's component has no package, or when that package is this app's. Otherwise it cancels
	 * the update-fragment alarm, asks for a widget refresh two seconds out, finishes any open
	 * Article and ends its own process. It returns true with no action when Main has no instance.
	 */
	public static boolean killApp(Context c, boolean onlyNotActive) {
        if(Main.INSTANCE == null)
            return true;
        
        if(onlyNotActive) {
            ActivityManager am = (ActivityManager)c.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RecentTaskInfo> list = am.getRecentTasks(1, 0);
            if(list == null || list.size() < 1)
                return false;
            
            ActivityManager.RecentTaskInfo rt = list.get(0);
            
            // do not kill the app while it is the most recent task
            ComponentName cn = rt.baseIntent.getComponent();
            if(cn != null && cn.getPackageName() != null) {
                if(c.getPackageName().equals(cn.getPackageName()))
                    return false;
            } else
                return false;
        }
	    
	    PendingIntent oper = PendingIntent.getBroadcast(c, 0,
	            new Intent(c, NewsAlarm.class).setAction(BROADCAST_UPDATE_FRAGMENT), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0); 
	    AlarmManager am = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	    // Cancelling here stops the 30-second chain that registerUpdateFragment keeps setting.
	    am.cancel(oper);
	    
	    if(WidgetSettings.hasWidgets(c))
	        WidgetSettings.registerUpdate(c, 2000L);
	    if(Article.INSTANCE != null)
	        Article.INSTANCE.finish();

	    android.os.Process.killProcess(android.os.Process.myPid());
	     
	    return true;
	}
}
