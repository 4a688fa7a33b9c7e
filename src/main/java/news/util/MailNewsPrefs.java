/*
 * Keeps the settings repository and a lazy handle to the app's shared preferences, opened through
 * SharedPrefsSupplier.
 */
package news.util;

import android.content.Context;

import app.repository.SettingsRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MailNewsPrefs {
	public static final CompanionC Companion = new CompanionC(null);
	public final SettingsRepository settings;
	public final Lazy prefs;

	public MailNewsPrefs(final Context context, final SettingsRepository settings) {
		this.settings = settings;
		// Kotlin's default lazy is synchronized, so the preferences are fetched once, on first
		// access, even across threads.
		this.prefs = LazyKt.lazy(new SharedPrefsSupplier(context));
	}

	public static final class CompanionC {

		public CompanionC(final DefaultConstructorMarker constructorMarker) {
		}

	}
}
