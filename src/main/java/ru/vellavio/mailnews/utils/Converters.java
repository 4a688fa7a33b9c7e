package ru.vellavio.mailnews.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.utils.DateFormatter;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.beans.Rubric;

/**
 * The oldest generation's conversions. Most of them stand in the engine's DateFormatter under other
 * names and are handed on to it.
 */
public class Converters {

    /**
     * The "result" array of a server answer; an "error" key gives RESPONSE, bad JSON CONVERTER_JSON.
     */
    public static JSONArray toJSONArrayResult(String content) throws Error {
        // parseArray throws its Error without declaring it
        return DateFormatter.parseArray(content);
    }

    public static JSONObject toJSONObjectResult(String content) throws Error {
        return DateFormatter.parseObject(content);
    }

    public static int dp2px(Context context, int dp) {
        return DateFormatter.getInstance().dpToPx(context, dp);
    }

    public static String to3DecimalPlaces(double value) {
        return DateFormatter.formatDouble(value);
    }

    /**
     * "10:05" for today, "10 декабря 10:05" before.
     */
    public static String toRequiredDate(long date) {
        return DateFormatter.formatDateOrTime(date);
    }

    /**
     * A cookie's expires value, e.g. "Wed, 09-Jun-2021 10:18:14 GMT", in milliseconds.
     */
    public static long expiresToLong(String expires) throws ParseException {
        return new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US).parse(expires).getTime();
    }

    /**
     * Top-level rubrics with their children attached, as DateFormatter.sortRubrics orders them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList<Rubric> normalizeRubrics(ArrayList<Rubric> rubrics) {
        return (ArrayList) DateFormatter.sortRubrics((ArrayList) rubrics);
    }

    public static String[] toFilterRubricsTitles(RubricBase parentRubric) {
        return DateFormatter.subRubricNames(parentRubric);
    }

    public static void getIdsFromMainPageNews(List<MainPageNews> news, List<Long> ids) {
        for (MainPageNews item : news) {
            ids.add(item.getNewsId());
        }
    }

    public static void getIdsFromNewsMain(List<NewsMain> news, List<Long> ids) {
        for (NewsMain item : news) {
            ids.add(item.getNewsId());
        }
    }

    public static void getIdsFromNewsBloc(List<NewsBloc> news, List<Long> ids) {
        for (NewsBloc item : news) {
            ids.add(item.getNewsId());
        }
    }
}
