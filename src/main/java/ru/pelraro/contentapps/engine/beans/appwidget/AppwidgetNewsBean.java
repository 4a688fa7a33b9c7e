/*
 * Subclass of MainPageNews that adds only two string key constants and no fields or methods.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import ru.pelraro.contentapps.engine.beans.MainPageNews;

public class AppwidgetNewsBean extends MainPageNews   {

	public static final String JSON_RESULT = "result";
	public static final String JSON_HOT_NEWS = "hot_news";

}
