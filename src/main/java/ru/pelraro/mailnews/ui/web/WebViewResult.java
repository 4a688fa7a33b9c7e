package ru.pelraro.mailnews.ui.web;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Результат работы WebViewFragment. Может быть либо успешным,
 * либо с ошибкой.
 */
public enum WebViewResult {

	SUCCESS, ERROR;

	/**
	 * Ключ, с использованием которого результат WebViewFragment
	 * возвращается в FragmentResult
	 */
	public static final String WEB_VIEW_FRAGMENT_RESULT_KEY = "web_view_fragment_result_key";

	/**
	 * Ключ результата в Bundle.
	 */
    public static final String WEB_VIEW_BUNDLE_KEY = "web_view_result_key";

	/**
	 * The Companion has no members. The null marker argument only selects its constructor.
	 */
	public static final Companion Companion = new Companion(null);



	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			super();
		}
	}

}
