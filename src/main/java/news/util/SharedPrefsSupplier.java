/*
 * Zero-argument function object returning the shared preferences named mail_news.prefs with mode
 * 0; MailNewsPrefs wraps it in a lazy so it runs once.
 */
package news.util;

import android.content.Context;

import rs.a_2;

import ss.m_2;

/**
 * Supply shared preferences.
 *
 * @property context app context
 */
public final class SharedPrefsSupplier extends m_2 implements a_2 {
	public final Context context;

	public SharedPrefsSupplier(final Context context) {
		super(0);
		this.context = context;
	}

	@Override
	public Object invoke() {
		return this.context.getSharedPreferences("mail_news.prefs", 0);
	}

}
