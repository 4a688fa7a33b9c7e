/*
 * Static helpers for parsing JSON replies, building date and time text with Russian month names,
 * converting dp to pixels, wrapping news lists in MyRegionNewsBloc, and building the rubric tree.
 * Replies must be an object with a result member, and a top-level error member turns into an Error
 * of type RESPONSE. The date helpers read timestamps in the device's default time zone through
 * Calendar. The singleton instance is the only holder of state: dpToPx caches the display metrics
 * of the first context it gets. sortRubrics sorts with Comparators.rubricComparator, nests
 * children under their parents, and then fills empty sub-rubric lists.
 */
package ru.pelraro.contentapps.engine.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyRegionNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.util.Error;

@SuppressLint("DefaultLocale")
public class DateFormatter {

    /**
     * Shared instance; only dpToPx needs it, since every other helper here is static.
     */
    protected static DateFormatter instance = new DateFormatter();

    public static DateFormatter getInstance() {
        return instance;
    }

    /**
     * Parses the argument as JSON text and returns its result object. An error member, whatever
     * its value, raises Error RESPONSE; malformed text or a missing or non-object result raises
     * CONVERTER_JSON with the cause.
     */
    public static JSONObject parseObject(final String url) throws Error {
        final JSONObject source;
        try {
            final JSONObject jObject = new JSONObject(url);
            if (jObject.has("error")) {
                throw new Error(Error.Type.RESPONSE, null);
            }
            source = jObject.getJSONObject("result");
        } catch (final JSONException e) {
            throw new Error(Error.Type.CONVERTER_JSON, e);
        }
        return source;
    }

    /**
     * Follows the same envelope rules as parseObject but returns an array result, and rethrows the
     * Error through sneakyRethrow so that no checked exception is declared.
     */
    public static JSONArray parseArray(final String url) {
        try {
            try {
                final JSONObject jObject = new JSONObject(url);
                if (jObject.has("error")) {
                    throw new Error(Error.Type.RESPONSE, null);
                }
                return jObject.getJSONArray("result");
            } catch (final JSONException e) {
                throw new Error(Error.Type.CONVERTER_JSON, e);
            }
        } catch (final Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * Returns 24-hour time with both parts zero-padded, e.g. 9 h 5 min gives "09:05" and 14 h 30
     * min gives "14:30".
     */
    public static String formatTime(final long timestamp) {
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        final int hours = date.get(Calendar.HOUR_OF_DAY);
        final int minutes = date.get(Calendar.MINUTE);
        final StringBuilder dateBuilder = new StringBuilder();
        if (hours < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(hours).append(":");
        if (minutes < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(date.get(Calendar.MINUTE));
        return dateBuilder.toString();
    }

    /**
     * Gives the day without padding, then the month name, then padded time, e.g. 5 March at 9:05
     * gives "5 марта 09:05".
     */
    public static String formatDateTime(final long timestamp) {
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        final int hours = date.get(Calendar.HOUR_OF_DAY);
        final int minutes = date.get(Calendar.MINUTE);
        final StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(date.get(Calendar.DAY_OF_MONTH)).append(" ");
        // Calendar.MONTH is 0-based, which matches the January-first order of monthNames.
        dateBuilder.append(monthNames[date.get(Calendar.MONTH)]).append(" ");
        if (hours < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(hours).append(":");
        if (minutes < 10) {
            dateBuilder.append("0");
        }
        dateBuilder.append(date.get(Calendar.MINUTE));
        return dateBuilder.toString();
    }

    public static String formatDayMonth(final long timestamp) {
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        final StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(date.get(Calendar.DAY_OF_MONTH)).append(" ");
        dateBuilder.append(monthNames[date.get(Calendar.MONTH)]);
        return dateBuilder.toString();
    }

    protected final static String monthNames[] = {"января",
            "февраля", "марта", "апреля", "мая", "июня", "июля",
            "августа", "сентября", "октября", "ноября", "декабря"
    };

        //Формат: 10:05 или 10 декабря 10:05
    public static String formatDateOrTime(final long pubDate) {
        // A timestamp earlier than UtilsBase.getTodayStartMillis() also gets day and month; a
        // later one, including any future one, shows only the time.
        if(pubDate < UtilsBase.getTodayStartMillis()) {
            return formatDateTime(pubDate);
        } else {
            return formatTime(pubDate);
        }
    }

    /**
     * The short date of a news card: only the time for today, else day, month and time.
     */
    public static String formatShortDate(final long pubDate) {
        return formatDateOrTime(pubDate);
    }

    /**
     * The full date of a news card: day, month and time.
     */
    public static String formatFullDate(final long pubDate) {
        return formatDateTime(pubDate);
    }

    /**
     * Uses the default locale, so the separator may be a comma; 2.71828 becomes 2.718 or 2,718.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDouble(final double value) {
        return String.format("%.3f", value);
    }

    /**
     * Cached from the first context passed to dpToPx and never refreshed afterwards.
     */
    private DisplayMetrics displayMetrics;

    public final int dpToPx(final Context context, final int dp) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        // The cast truncates: 3 dp at density 1.5 is 4.5 and becomes 4, while 10 dp gives 15.
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Wraps each item in a new MyRegionNewsBloc in the same order, and empty input gives an empty
     * list; fromNewsMain and fromMainPageNews do the same for their types.
     */
    public static ArrayList<MyRegionNewsBloc> toRegionBlocs(final List<NewsBloc> newsBlocks) {
        final ArrayList<MyRegionNewsBloc> regionBlocs = new ArrayList<>();
        for (final NewsBloc newsBloc : newsBlocks) {
            regionBlocs.add(new MyRegionNewsBloc(newsBloc));
        }
        return regionBlocs;
    }

    public static ArrayList<MyRegionNewsBloc> fromNewsMain(final List<NewsMain> newsBlocks) {
        final ArrayList<MyRegionNewsBloc> regionBlocs = new ArrayList<>();
        for (final NewsMain newsBloc : newsBlocks) {
            regionBlocs.add(new MyRegionNewsBloc(newsBloc));
        }
        return regionBlocs;
    }

    public static ArrayList<MyRegionNewsBloc> fromMainPageNews(final List<MainPageNews> newsBlocks) {
        final ArrayList<MyRegionNewsBloc> regionBlocs = new ArrayList<>();
        for (final MainPageNews newsBloc : newsBlocks) {
            regionBlocs.add(new MyRegionNewsBloc(newsBloc));
        }
        return regionBlocs;
    }

    /**
     * Returns each bloc's hot news in order, then empties the caller's list, so blocs is empty
     * afterwards.
     */
    public static ArrayList<HotNews> extractHotNews(ArrayList<NewsBloc> blocs) {
        final ArrayList<HotNews> hotNewses = new ArrayList<>();
        for (int i = 0; i < blocs.size(); i++) {
            hotNewses.add(i, blocs.get(i).getHotNews());
        }
        blocs.clear();
        return hotNewses;
    }

    /**
     * Index 0 holds a fixed label, so sub-rubric i sits at index i + 1; getSubRubricsCount must
     * not exceed the size of getSubRubrics.
     */
    public static String[] subRubricNames(RubricBase rubricBase) {
        String[] result = new String[rubricBase.getSubRubricsCount() + 1];
        result[0] = "Все подрубрики";
        ArrayList<RubricBase> subRubrics = rubricBase.getSubRubrics();
        for (int i = 0; i < rubricBase.getSubRubricsCount(); i++) {
            result[i + 1] = subRubrics.get(i).getName();
        }
        return result;
    }

    /**
     * Sorts in place, builds a two-level tree and returns the same list with only top-level
     * rubrics left. Parent id 0 sorts first, so children form a tail. For example, id 1 (number
     * 2), id 2 (number 1) and id 5 (parent 1) sort as 2, 1, 5; rubric 5 is attached to 1, and the
     * result is [2, 1].
     */
    public static ArrayList<RubricBase> sortRubrics(ArrayList<RubricBase> rubrics) {
        Collections.sort(rubrics, Comparators.rubricComparator);
        RubricBase mainRubric = null;
        for (RubricBase rubric : rubrics) {
            // Rubric id 1000, when present, is then given every rubric in the list as a
            // sub-rubric, itself included.
            if (rubric.getId() == 1000) {
                mainRubric = rubric;
                break;
            }
        }
        final int size = rubrics.size();
        int firstRubricWithParent = -1;
        for (int i = 0; i < size; i++) {
            final RubricBase rubric = rubrics.get(i);
            final long idParent = rubric.getIdParent();
            if (mainRubric != null) {
                mainRubric.addSubRubric(rubric);
            }
            if (idParent != 0) {
                if (firstRubricWithParent == -1) {
                    firstRubricWithParent = i;
                }
                // Parents are searched only among the rubrics before the first child, so a child
                // whose parent is another child, or is absent, is attached to no parent.
                for (int j = 0; j < firstRubricWithParent; j++) {
                    if (rubrics.get(j).getId() == idParent) {
                        rubrics.get(j).addSubRubric(rubric);
                        break;
                    }
                }
            }
        }
        if (firstRubricWithParent != -1) {
            // Removes the child tail from the end, stopping at the first rubric whose parent id is
            // 0.
            for (int i = size - 1; i >= 0 && rubrics.get(i).getIdParent() != 0; i--) {
                rubrics.remove(i);
            }
        }
        assignSubRubrics(rubrics, new ArrayList<RubricBase>(0));
        return rubrics;
    }

    /**
     * Recurses into existing sub-rubric lists and trims each list it visits. Rubric 1000 is
     * skipped, which also keeps the walk finite, since that rubric lists itself among its
     * sub-rubrics.
     */
    private static void assignSubRubrics(final ArrayList<RubricBase> rubrics, final ArrayList<RubricBase> blank) {
        for (final RubricBase rubric : rubrics) {
            if (rubric.getId() == 1000) {
                continue;
            }
            if (rubric.getSubRubrics() == null) {
                // One list instance serves all such rubrics, so adding to one rubric's list would
                // show under all of them.
                rubric.setSubRubrics(blank);
            } else {
                assignSubRubrics(rubric.getSubRubrics(), blank);
            }
        }
        rubrics.trimToSize();
    }

    /**
     * At call sites T is inferred as RuntimeException, so the cast is erased and the original
     * throwable propagates unchanged; the RuntimeException return type lets callers write throw
     * sneakyRethrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable t)
            throws T {
        throw (T) t;
    }

}
