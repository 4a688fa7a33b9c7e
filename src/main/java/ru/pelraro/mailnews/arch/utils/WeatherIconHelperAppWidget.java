/*
 * Maps a weather icon URL to a drawable resource id. The number in the URL's file name, such as 12
 * in img/weather/12.png, is looked up in one of two static tables: one for app widgets and one for
 * the other icon set. getIconResource parses the code, chooses the table by its flag and swallows
 * any failure, returning -1 in that case. Both tables are filled once in the static initializer
 * and hold the same codes: 1 to 8, 10 to 38 and 41 to 60. The singleton keeps no state of its own.
 */
package ru.pelraro.mailnews.arch.utils;

import android.util.SparseIntArray;

import ru.pelraro.mailnews.arch.AppResources;

public class WeatherIconHelperAppWidget {
    
	public static String defaultIconName = "";
    /**
     * Code-to-drawable table used when the caller is not an app widget. Static initializers run in
     * source order, so this table exists before the block below fills it.
     */
    private static SparseIntArray wwwIconIds = new SparseIntArray();
	private static SparseIntArray appWidgetIconIds;
    private static WeatherIconHelperAppWidget instance;

    /**
     * Creates the instance on the first call. Because both tables are static, every caller sees
     * the same lookups.
     */
    public static WeatherIconHelperAppWidget getInstance() {
        if (instance == null) {
            instance = new WeatherIconHelperAppWidget();
        }
        return instance;
    }

	static {
		// Keys go in ascending order because SparseIntArray.append is cheapest when each new key
		// is larger than all present keys. A key out of order would still be stored, but through a
		// sorted insert.
		wwwIconIds.append(1, AppResources.drawable.www01);
		wwwIconIds.append(2, AppResources.drawable.www02);
		wwwIconIds.append(3, AppResources.drawable.www03);
		wwwIconIds.append(4, AppResources.drawable.www04);
		wwwIconIds.append(5, AppResources.drawable.www05);
		wwwIconIds.append(6, AppResources.drawable.www06);
		wwwIconIds.append(7, AppResources.drawable.www07);
		wwwIconIds.append(8, AppResources.drawable.www08);

		// Code 9 has no entry, so looking it up returns 0.
		wwwIconIds.append(10, AppResources.drawable.www10);
		wwwIconIds.append(11, AppResources.drawable.www11);
		wwwIconIds.append(12, AppResources.drawable.www12);
		wwwIconIds.append(13, AppResources.drawable.www13);
		wwwIconIds.append(14, AppResources.drawable.www14);
		wwwIconIds.append(15, AppResources.drawable.www15);
		wwwIconIds.append(16, AppResources.drawable.www16);
		wwwIconIds.append(17, AppResources.drawable.www17);
		wwwIconIds.append(18, AppResources.drawable.www18);
		wwwIconIds.append(19, AppResources.drawable.www19);
		wwwIconIds.append(20, AppResources.drawable.www20);

		wwwIconIds.append(21, AppResources.drawable.www21);
		wwwIconIds.append(22, AppResources.drawable.www22);
		wwwIconIds.append(23, AppResources.drawable.www23);
		wwwIconIds.append(24, AppResources.drawable.www24);
		wwwIconIds.append(25, AppResources.drawable.www25);
		wwwIconIds.append(26, AppResources.drawable.www26);
		wwwIconIds.append(27, AppResources.drawable.www27);
		wwwIconIds.append(28, AppResources.drawable.www28);
		wwwIconIds.append(29, AppResources.drawable.www29);
		wwwIconIds.append(30, AppResources.drawable.www30);
        wwwIconIds.append(31, AppResources.drawable.www31);
        wwwIconIds.append(32, AppResources.drawable.www32);
        wwwIconIds.append(33, AppResources.drawable.www33);
        wwwIconIds.append(34, AppResources.drawable.www34);
        wwwIconIds.append(35, AppResources.drawable.www35);
        wwwIconIds.append(36, AppResources.drawable.www36);
        wwwIconIds.append(37, AppResources.drawable.www37);
        wwwIconIds.append(38, AppResources.drawable.www38);

        // Codes 39 and 40 have no entry in this table either.
        wwwIconIds.append(41, AppResources.drawable.www41);
        wwwIconIds.append(42, AppResources.drawable.www42);
        wwwIconIds.append(43, AppResources.drawable.www43);
        wwwIconIds.append(44, AppResources.drawable.www44);
        wwwIconIds.append(45, AppResources.drawable.www45);
        wwwIconIds.append(46, AppResources.drawable.www46);
        wwwIconIds.append(47, AppResources.drawable.www47);
        wwwIconIds.append(48, AppResources.drawable.www48);
        wwwIconIds.append(49, AppResources.drawable.www49);
        wwwIconIds.append(50, AppResources.drawable.www50);
        wwwIconIds.append(51, AppResources.drawable.www51);
        wwwIconIds.append(52, AppResources.drawable.www52);
        wwwIconIds.append(53, AppResources.drawable.www53);
        wwwIconIds.append(54, AppResources.drawable.www54);
        wwwIconIds.append(55, AppResources.drawable.www55);
        wwwIconIds.append(56, AppResources.drawable.www56);
        wwwIconIds.append(57, AppResources.drawable.www57);
        wwwIconIds.append(58, AppResources.drawable.www58);
        wwwIconIds.append(59, AppResources.drawable.www59);
        wwwIconIds.append(60, AppResources.drawable.www60);
		
		appWidgetIconIds = new SparseIntArray();
		
		// Uses the same keys as wwwIconIds, so a code maps to an icon in both sets or in neither.
		appWidgetIconIds.append(1, AppResources.drawable.appwidget1);
		appWidgetIconIds.append(2, AppResources.drawable.appwidget2);
		appWidgetIconIds.append(3, AppResources.drawable.appwidget3);
		appWidgetIconIds.append(4, AppResources.drawable.appwidget4);
		appWidgetIconIds.append(5, AppResources.drawable.appwidget5);
		appWidgetIconIds.append(6, AppResources.drawable.appwidget6);
		appWidgetIconIds.append(7, AppResources.drawable.appwidget7);
		appWidgetIconIds.append(8, AppResources.drawable.appwidget8);

		appWidgetIconIds.append(10, AppResources.drawable.appwidget10);
		appWidgetIconIds.append(11, AppResources.drawable.appwidget11);
		appWidgetIconIds.append(12, AppResources.drawable.appwidget12);
		appWidgetIconIds.append(13, AppResources.drawable.appwidget13);
		appWidgetIconIds.append(14, AppResources.drawable.appwidget14);
		appWidgetIconIds.append(15, AppResources.drawable.appwidget15);
		appWidgetIconIds.append(16, AppResources.drawable.appwidget16);
		appWidgetIconIds.append(17, AppResources.drawable.appwidget17);
		appWidgetIconIds.append(18, AppResources.drawable.appwidget18);
		appWidgetIconIds.append(19, AppResources.drawable.appwidget19);
		appWidgetIconIds.append(20, AppResources.drawable.appwidget20);

		appWidgetIconIds.append(21, AppResources.drawable.appwidget21);
		appWidgetIconIds.append(22, AppResources.drawable.appwidget22);
		appWidgetIconIds.append(23, AppResources.drawable.appwidget23);
		appWidgetIconIds.append(24, AppResources.drawable.appwidget24);
		appWidgetIconIds.append(25, AppResources.drawable.appwidget25);
		appWidgetIconIds.append(26, AppResources.drawable.appwidget26);
		appWidgetIconIds.append(27, AppResources.drawable.appwidget27);
		appWidgetIconIds.append(28, AppResources.drawable.appwidget28);
		appWidgetIconIds.append(29, AppResources.drawable.appwidget29);
		appWidgetIconIds.append(30, AppResources.drawable.appwidget30);
        appWidgetIconIds.append(31, AppResources.drawable.appwidget31);
        appWidgetIconIds.append(32, AppResources.drawable.appwidget32);
        appWidgetIconIds.append(33, AppResources.drawable.appwidget33);
        appWidgetIconIds.append(34, AppResources.drawable.appwidget34);
        appWidgetIconIds.append(35, AppResources.drawable.appwidget35);
        appWidgetIconIds.append(36, AppResources.drawable.appwidget36);
        appWidgetIconIds.append(37, AppResources.drawable.appwidget37);
        appWidgetIconIds.append(38, AppResources.drawable.appwidget38);

        appWidgetIconIds.append(41, AppResources.drawable.appwidget41);
        appWidgetIconIds.append(42, AppResources.drawable.appwidget42);
        appWidgetIconIds.append(43, AppResources.drawable.appwidget43);
        appWidgetIconIds.append(44, AppResources.drawable.appwidget44);
        appWidgetIconIds.append(45, AppResources.drawable.appwidget45);
        appWidgetIconIds.append(46, AppResources.drawable.appwidget46);
        appWidgetIconIds.append(47, AppResources.drawable.appwidget47);
        appWidgetIconIds.append(48, AppResources.drawable.appwidget48);
        appWidgetIconIds.append(49, AppResources.drawable.appwidget49);
        appWidgetIconIds.append(50, AppResources.drawable.appwidget50);
        appWidgetIconIds.append(51, AppResources.drawable.appwidget51);
        appWidgetIconIds.append(52, AppResources.drawable.appwidget52);
        appWidgetIconIds.append(53, AppResources.drawable.appwidget53);
        appWidgetIconIds.append(54, AppResources.drawable.appwidget54);
        appWidgetIconIds.append(55, AppResources.drawable.appwidget55);
        appWidgetIconIds.append(56, AppResources.drawable.appwidget56);
        appWidgetIconIds.append(57, AppResources.drawable.appwidget57);
        appWidgetIconIds.append(58, AppResources.drawable.appwidget58);
        appWidgetIconIds.append(59, AppResources.drawable.appwidget59);
        appWidgetIconIds.append(60, AppResources.drawable.appwidget60);
	}

	private WeatherIconHelperAppWidget() {}

	/**
	 * Returns a drawable id for the icon named in iconUrl, taken from the app widget table when
	 * isFromAppWidget is true. A mapped code gives its resource id. A parsed code with no entry,
	 * such as 9 or 61, gives 0, the SparseIntArray default. A null URL, or a file name that fails
	 * to parse, gives -1. Example: "img/weather/05.png" parses to 5 and returns the www05 or
	 * appwidget5 id.
	 */
	public int getIconResource(String iconUrl, boolean isFromAppWidget) {
		// Stays -1 only if parseIconCode throws; once it returns, the variable holds the table
		// lookup instead.
		int iconCode = -1;
		try{
			iconCode = parseIconCode(iconUrl);
			iconCode = getResourceForCode(iconCode, isFromAppWidget);
		} catch(Throwable t){
            // If anything bad happened we do not need to parse icon,
            // so -1 is saved as result
        }
		return iconCode;
	}
    
    /**
     * SparseIntArray.get without a default returns 0 for a missing key rather than throwing.
     */
    private int getResourceForCode(int codeId, boolean isFromAppWidget) {
		if(isFromAppWidget){
			return appWidgetIconIds.get(codeId);
		} else {
			return wwwIconIds.get(codeId);
		}
	}

	/**
	 * Takes the text after the last slash and before the first dot in it, and parses that as a
	 * decimal int. Traced for "img/weather/12.png": split gives three segments, the last is
	 * "12.png", the dot is at index 2, and "12" becomes 12.
	 */
	private int parseIconCode(String iconUrl){
		int splitsCount = 0;
		// String.split drops trailing empty strings, so "a/b/" ends with segment "b". An empty URL
		// yields one empty segment.
		String[] segments = iconUrl.split("/");
		splitsCount = segments.length - 1;
		// If the last segment has no dot, this is -1, and substring below throws
		// StringIndexOutOfBoundsException, which getIconResource turns into -1.
		int positionOfDot = segments[splitsCount].indexOf(".");
		// "12.5.png" still gives 12, because only the part before the first dot counts. A
		// non-numeric name such as "sun.png" throws NumberFormatException.
		int numberOfIcon = Integer.parseInt(segments[splitsCount].substring(0, positionOfDot));
		return numberOfIcon;
	}

	public static class TestHockeyCrash extends IllegalStateException {

        private static final long serialVersionUID = 1L;
    }
}
