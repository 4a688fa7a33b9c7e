package ru.vellavio.mailnews.beans;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * The rubric row of the oldest generation: a RubricBase stored in the same "rubric" table. Its
 * children are Rubric objects too, so callers cast getSubRubrics() items back to Rubric.
 */
public class Rubric extends RubricBase {

    private static final long serialVersionUID = 2810987970738413309L;

    public static Rubric getMain() {
        return copyOf(RubricBase.getMain());
    }

    public static Rubric getMyFeed() {
        return copyOf(RubricBase.getMyFeed());
    }

    /** The oldest generation's row for a rubric of the engine's (its splash stores the fetched list in both databases). */
    public static Rubric copyOf(RubricBase from) {
        Rubric r = new Rubric();
        r.setId(from.getId());
        r.setIdParent(from.getIdParent());
        r.setName(from.getName());
        r.setNameRod(from.getNameRod());
        r.setNumber(from.getNumber());
        ArrayList<RubricBase> subs = null;
        if (from.getSubRubrics() != null) {
            subs = new ArrayList<RubricBase>();
            for (RubricBase sub : from.getSubRubrics()) {
                subs.add(sub == null ? null : copyOf(sub));
            }
        }
        r.setSubRubrics(subs);
        return r;
    }
}
