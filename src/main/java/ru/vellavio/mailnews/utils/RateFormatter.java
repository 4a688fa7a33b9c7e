package ru.vellavio.mailnews.utils;

import java.util.ArrayList;
import java.util.HashMap;

import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * Shapes the flat rubric rows the database keeps into the list the main screen shows: a rubric
 * whose parent is in the list becomes that parent's sub-rubric; the others stay top-level, in
 * their order.
 */
public final class RateFormatter {
    private RateFormatter() {
    }

    public static ArrayList<RubricBase> format(ArrayList<RubricBase> rubrics) {
        ArrayList<RubricBase> result = new ArrayList<RubricBase>();
        if (rubrics == null) {
            return result;
        }
        HashMap<Long, RubricBase> byId = new HashMap<Long, RubricBase>();
        for (RubricBase rubric : rubrics) {
            if (rubric != null) {
                byId.put(rubric.getId(), rubric);
            }
        }
        for (RubricBase rubric : rubrics) {
            if (rubric == null) {
                continue;
            }
            RubricBase parent = byId.get(rubric.getIdParent());
            if (parent != null && parent != rubric) {
                parent.addSubRubric(rubric);
            } else {
                result.add(rubric);
            }
        }
        return result;
    }

    private static final RateFormatter INSTANCE = new RateFormatter();

    /** The shared formatter (the parser's and the gallery's rate and date texts). */
    public static RateFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * A rate or its change as the currency lists show it: comma decimals, two to four places
     * ("74,1234", "0,50", "-1,25"), no grouping; {@link Utils#trimCurrency} shortens it.
     */
    public String formatRate(double rate) {
        java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols(java.util.Locale.ROOT);
        symbols.setDecimalSeparator(',');
        symbols.setMinusSign('-');
        return new java.text.DecimalFormat("0.00##", symbols).format(rate);
    }

    /** A date (ms) as the gallery shows it under a photo: day, month and time ("5 марта, 14:07"). */
    public String formatDate(long date) {
        return new java.text.SimpleDateFormat("d MMMM, HH:mm", new java.util.Locale("ru"))
                .format(new java.util.Date(date));
    }
}
