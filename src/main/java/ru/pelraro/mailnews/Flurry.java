/*
 * Sends named analytics events through FlurryAgent, each with a small string map of parameters.
 * Public constants supply the type and rubric values that callers pass in. sl turns numeric values
 * into decimal strings, and FlurryMap builds the parameter map from alternating keys and values.
 * push logs a click event whose name carries the current hour range.
 */
package ru.pelraro.mailnews;

import com.flurry.android.FlurryAgent;

import java.util.GregorianCalendar;
import java.util.HashMap;

public class Flurry {
	public static final String INFORMER_Wheather_and_Traffic_click_from_Menu="Wheather_and_Traffic_click_from_Menu";
	public static final String INFORMER_Currency_click_from_Menu="Currency_click_from_Menu";
	public static final String INFORMER_Open_Currency_Site="Open_Currency_Site";
	public static final String INFORMER_Open_Traffic_Site="Open_Traffic_Site";
	public static final String INFORMER_Open_Wheather_Site="Open_Wheather_Site";
	public static final String INFORMER_Open_Currency_News="Open_Currency_News";
	public static final String INFORMER_Wheather_click_from_main = "Wheather_click_from_main";
	public static final String INFORMER_Currency_click_from_main = "Currency_click_from_main";
	public static final String INFORMER_Traffic_click_from_main = "Traffic_click_from_main";
	
	public static final String COMMENT_OPEN_LIST = "Open_List";
	public static final String COMMENT_WRITE_COMMENT = "Write_Comment";
	public static final String COMMENT_LOADING = "Loading";
	public static final String FAVOURITE_ADD = "add";
	public static final String FAVOURITE_REMOVE = "remove";
	public static final String FAVOURITE_OPEN = "open_favourite";
	public static final String FAVOURITE_CLICK = "click";
	
	public static final String RUBRIC_STORIES = "Story_list";
	public static final String RUBRIC_STORY = "Story";
	public static final String RUBRIC_PHOTO = "Photos";
	public static final String RUBRIC_INFOGRAPHIC = "Infographic";
	
	
	/**
	 * int arguments widen to long, so 42 gives "42".
	 */
	static String sl(long val) { return Long.toString(val); }
	/**
	 * Types 2, 3 and 4 have their own labels; 1 and every other value get the default label.
	 */
	static String getShareType(int type) {
		String ret = "мой мир";
		switch (type) {
		case 2 : ret = "открыть в браузере";  break;
		case 3 : ret = "ссылка"; break;
		case 4 : ret = "e-mail"; break;
		}
		return ret;
	};

	final static String ELEMENTS = "Elements";

	static final String RUBRIC_NAME = "Rubric";

	final static String TYPE = "Type";
	
	public static void eventArticleRead(String rubric) {
		FlurryAgent.logEvent("Article_Read", new FlurryMap(RUBRIC_NAME, rubric));
	}
	public static void eventRubric(String rubric, int elements) {
		// The element count is sent as a decimal string under the Elements key.
		FlurryAgent.logEvent("Rubric", new FlurryMap(RUBRIC_NAME, rubric, ELEMENTS, sl(elements)));		
	}
	final static String NUMBER = "Number";
	public static void eventMainGallery(int index) {
		FlurryAgent.logEvent("Main_Gallery", new FlurryMap(NUMBER, sl(index)));		
	}

	public static void eventShare(String rubric, int type) {
		FlurryAgent.logEvent("Share", new FlurryMap(RUBRIC_NAME, rubric, TYPE, getShareType(type)));
	}

	public static void eventComments(String type, int comments) {
		FlurryAgent.logEvent("Comments", new FlurryMap(TYPE, type, NUMBER, sl(comments)));		
	}
	
	public static void eventFavourite(String type, String Rubric) {
		FlurryMap fm = new FlurryMap(TYPE, type);
		// Rubric is added only when it is non-null, so the event may carry just the type.
		if (Rubric != null) fm.put(RUBRIC_NAME, Rubric);
		FlurryAgent.logEvent("Favourite", fm);		
	}
	public static void eventGetDump() {
		FlurryAgent.logEvent("GetDump");		
	}
	
	public static void eventInformers(String type) {
		FlurryAgent.logEvent("Informer", new FlurryMap(TYPE, type));		
	}
	public static void bigBanner() {
		FlurryAgent.logEvent("BigBanner");
	}
	private static class FlurryMap extends HashMap<String, String> {
		private static final long serialVersionUID = 1L;
		public FlurryMap(String ... val) {
			// Arguments come as key, value pairs: ("Type", "add", "Rubric", "x") gives two
			// entries. A repeated key keeps its last value, and an odd count throws
			// ArrayIndexOutOfBoundsException on the last key.
			for (int i =0; i < val.length; i+=2) { put(val[i], val[i+1]); } 
		}
	}
	
	//варианты значений пуш:
	//8-12
	//12-18
	//18-21
	//21-8	

	public static void push() {
		// The hour is read in the device's default time zone. Lower bounds are inclusive, so hour
		// 12 gives click_push_12_18, and hours 7 or 23 give click_push_21_8.
		int hour = new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY);
		String evt = "click_push_";
		if (hour >= 8 && hour < 12)  evt+="8_12";
		else if (hour >= 12 && hour < 18)  evt+="12_18";
		else if (hour >= 18 && hour < 21)  evt+="18_21";
		else evt+="21_8";
		FlurryAgent.logEvent(evt);
	}
}
