/*
 * Keeps its own back stack of screens so back presses can reopen earlier articles. onPause pushes
 * an entry for each paused activity, onResume and onBackPress pop or trim it, and onCreate marks a
 * fresh activity so onResume can tell it apart from a returning one. A single shared instance,
 * fetched with get(), holds this state. After each pause, a delayed handler message records
 * whether the app left the foreground, and the next resume of Main then logs a banner event. Pause
 * events also go to registered listeners.
 */
package ru.pelraro.mailnews;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Vector;

import ru.vellavio.mailnews.NewsAlarm;
import ru.vellavio.mailnews.fragments.AboutFragment;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.Main;

public class ActivityBackStack {
	/**
	 * Created lazily by get() and never reset.
	 */
	static ActivityBackStack INSTANCE = null;
	/**
	 * Newest entry is last, and every search runs from the end.
	 */
	Vector<ActivityEntry> g_arActivities = new Vector<ActivityEntry>();
	Activity lastCreated = null;
	/**
	 * Names the activity whose next pause must not be pushed. It is set on a back press and when
	 * Main hands over to Article, and cleared in onPause.
	 */
	Activity lastBackPress = null;
	/**
	 * Starts true so that the first resume of Main also logs the banner event.
	 */
	boolean wasInBackground = true;
	static final int CHECK_BACKGROUND = 1;
	static final int SEND_BIG_BANNER_EVENT = 2;
	static Handler m_handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// msg.obj carries the activity paused 200 ms earlier and is used only as a Context.
			if (msg.what == CHECK_BACKGROUND) {
				get().wasInBackground = isApplicationBroughtToBackground((Context)msg.obj);			
			} else if (msg.what == SEND_BIG_BANNER_EVENT) {
				Flurry.bigBanner();
			}
		};
	};
	public static ActivityBackStack get() { 
		if (INSTANCE == null) {
			INSTANCE = new ActivityBackStack();
		}
		return INSTANCE; 
	}

	public static boolean isApplicationBroughtToBackground(Context c) {
		ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is asked for, and an empty list counts as still being in the
		// foreground.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(c.getPackageName())) {
				return true;
			}
		}

		return false;
	}	
		
	public void onResume(Activity a) {
		if (a instanceof Main && wasInBackground) {
			m_handler.sendEmptyMessageDelayed(SEND_BIG_BANNER_EVENT, 200);
			wasInBackground = false;
		}
		// Only a resume that does not come straight after onCreate reaches these steps.
		if (a != lastCreated) {
			// Returning to Main with an Article entry on top shows that article instead. The early
			// return leaves lastCreated as it is.
			if (a instanceof Main && moveFore(a)) {
				lastBackPress = a;
				return;
			} else if (a instanceof Article) {
				int index = -1;
				ActivityEntry e = new ActivityEntry(a);
				// Drops the newest entry with the same class and the same param reference, so the
				// resumed article is not listed twice.
				for (int i = g_arActivities.size()-1; i >=0; --i) {
					ActivityEntry ae = g_arActivities.get(i);
					if (ae.equals(e)) {
						index = i;
						break;
					}
				}
				// A match at any index, including 0, is removed.
				if (index > -1)
					g_arActivities.remove(index);
			}
		} 
		lastCreated = null;
	}

	public void putArticle(Article a) {
		g_arActivities.add(new ActivityEntry(a));
	}
	public void onPause(Activity a) {
		// A back-pressed activity is leaving for good, so it is not pushed.
		if (a != lastBackPress) 
			g_arActivities.add(new ActivityEntry(a));
		lastBackPress = null;
		sendEvent(OnActivityEvent.ACTIVITY_PAUSED, a, null);	

		// Pending checks are dropped first, so only the last pause within 200 ms is checked.
		m_handler.removeMessages(CHECK_BACKGROUND);
		m_handler.sendMessageDelayed(m_handler.obtainMessage(CHECK_BACKGROUND, a), 200);
	}
	public void onCreate(Activity a) {
		lastCreated = a;
	}


	public boolean onBackPress(Activity a) {
		boolean ret = false;
		if (a instanceof Main) {
			// Leaving Main forgets all history.
			g_arActivities.clear();
			if (AboutFragment.isSamsung) {
				NewsAlarm.killApp(a, false);
				ret = true;
			} else {
				a.moveTaskToBack(true);
				if (Article.INSTANCE != null)
					Article.INSTANCE.moveTaskToBack(true);
				ret = true;
			}
		} else {
			lastBackPress = a;
			Class<?> c = a.getClass();
			int index = -1;
			// Scans down for the newest entry of this class and, if found, cuts it and everything
			// above it. With stack [Main, X, Y] and back pressed on X, found at index 1, only
			// [Main] is left.
			if (!(a instanceof Article)) {
				for (int i = g_arActivities.size()-1; i >=0; --i) {
					ActivityEntry ae = g_arActivities.get(i);
					if (ae.clazz.equals(c)) {
						index = i;				
						break;
					} else if (Article.class.equals(ae.clazz)) {
						//не вернутся в предыдущую статью
						break;
					}
				}
				if (index > -1) {
					while(g_arActivities.size() > index)
						g_arActivities.remove(g_arActivities.size()-1);

				}
			}
			// If an article is now on top, it is popped and reopened. The live Article is shown
			// again when it still holds that same info object; otherwise the article is started
			// afresh with the saved list or a single-item list. Only these paths return true.
			if (g_arActivities.size() != 0) {
				ActivityEntry ae = g_arActivities.get(g_arActivities.size()-1);
				if (ae.clazz == Article.class && ae.param instanceof ArticleArray.ArticleInfo) {
					ArticleArray.ArticleInfo ai = (ArticleArray.ArticleInfo) ae.param;
					if (Article.INSTANCE != null && ae.param == Article.INSTANCE.getCurrentArticleInfo()) {
						g_arActivities.remove(g_arActivities.size()-1);
						Article.show(a);
						ret = true;
					} else {
						g_arActivities.remove(g_arActivities.size()-1);
						if (ae.param2 != null)
							Article.run(a, ai.id, new ArticleArray.FixedArticleArray((ArticleArray.ArticleInfo[])ae.param2), true);
						else
							Article.run(a, ai.id, new ArticleArray.FixedArticleArray(ai), true);
						ret = true;
					}
				}
			}
		}
		return ret;
	}

	public boolean moveFore(Context c) {
		boolean ret = false;
		try {
			if (g_arActivities.size() > 0) {
				ActivityEntry a = g_arActivities.get(g_arActivities.size()-1);
				// Any Throwable is printed and reported as false.
				if (a.clazz == Article.class && Article.INSTANCE != null) {
					Article.show(c);
					ret = true;
				}
			}
		} catch(Throwable t) {
			t.printStackTrace();
		}
		return ret;
	}

	Vector <OnActivityEvent> arEventListener = new Vector<OnActivityEvent>();
	public void addEventListener(OnActivityEvent l) {
		arEventListener.add(l);			
	}
	public void removeEventListener(OnActivityEvent l) {
		arEventListener.remove(l);			
	}

	private	 void sendEvent(int event, Activity source, Object data) {
		// Runs from last to first, and each listener's Throwable is caught so the remaining
		// listeners still get the event.
		for (int i = arEventListener.size() - 1; i >= 0; --i) {
			try {
				arEventListener.get(i).onActivityEvent(event, source, data);
			} catch (Throwable t) {
				t.printStackTrace();					
			}
		}
	}
	public static interface OnActivityEvent {
		public final static int ACTIVITY_PAUSED = 1;				
		public void onActivityEvent(int event, Activity source, Object data);
	}
	public static class ActivityEntry {
		public ActivityEntry(Class<?> cls, Object param) {
			clazz = cls;
			this.param = param;
		}
		/**
		 * Articles store their current info and list, while other activities store their intent.
		 */
		public ActivityEntry(Activity a) {
			clazz = a.getClass();
			if (a instanceof Article) {
				param = ((Article)a).getCurrentArticleInfo();
				param2 = ((Article)a).getCurrentArticleArray();
			} else {
				param = a.getIntent();
			}
		}
		public Class<?> clazz;
		public Object param;
		public Object param2;
		@Override
		public boolean equals(Object o) {
			// A match needs the same class and the same param reference; otherwise plain identity
			// decides.
			if (o instanceof ActivityEntry) {
				ActivityEntry ae = (ActivityEntry) o;
				if (ae.clazz.equals(clazz)) {
					if (ae.param == param) {
						return true;
					}
				}
			}
			return super.equals(o);
		}
	}
}
