/*
 * Models a rubric whose children are stored as JSON text in the "children" column of the
 * "generated_rubric" table instead of as database rows. The text is parsed through RubricFactory
 * into RubricBase objects the first time the children are read, and the result is cached. Every
 * sub-rubric method of the base class is redirected to that parsed list, and the feed is always
 * reported as enabled.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import ru.pelraro.contentapps.engine.parsers.RubricFactory;

@DatabaseTable(tableName = "generated_rubric")
public class GeneratedRubric extends RubricBase {

    private static final long serialVersionUID = -5645036518872080891L;
    /**
     * JSON array text that is the only persisted source of the children; updateChild parses it
     * into childRubrics.
     */
    @DatabaseField(columnName = "children")
    private String jsonChildRubrucs;
    /**
     * Not a database field: a cache filled on the first getChildRubrics call. setJsonChildRubrucs
     * does not clear it, so call updateChild after changing the JSON.
     */
    private ArrayList<RubricBase> childRubrics;

    public String getJsonChildRubrucs() {
        return jsonChildRubrucs;
    }

    public void setJsonChildRubrucs(String subRubrics) {
        this.jsonChildRubrucs = subRubrics;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on id alone, so two instances with the same id but different children
        // are equal.
        return (o instanceof GeneratedRubric && o != null && ((GeneratedRubric) o).getId() == this.getId());
    }

    public ArrayList<RubricBase> getChildRubrics() {
        if (this.childRubrics == null)
            this.updateChild();
        return this.childRubrics;
    }

    /**
     * Re-parses the stored JSON and replaces the cache. If the text is malformed it stores an
     * empty list and prints the trace, so callers get no children instead of an exception.
     */
    public void updateChild() {
        try {
            this.childRubrics = RubricFactory.getInstance().parseRubrics(new JSONArray(this.getJsonChildRubrucs()));
        } catch (JSONException e) {
            this.childRubrics = new ArrayList<>();
            e.printStackTrace();
        }
    }

    /**
     * @param childRubrics the childRubrics to set
     */
    public void setChildRubrics(ArrayList<RubricBase> childRubrics) {
        this.childRubrics = childRubrics;
    }


    @Override
    public String toString() {
        StringBuilder sbNames = new StringBuilder("[");

        // Builds a comma-separated name list, for example children named A and B give "[A, B]".
        if (this.getChildRubrics() != null) {
            for (int i = 0; i < this.getChildRubrics().size(); ++i) {
                sbNames.append(this.getChildRubrics().get(i).getName());
                if (i != this.getChildRubrics().size() - 1)
                    sbNames.append(", ");
            }
        }
        sbNames.append("]");
        return String.format(Locale.US, "id: %d; name: %s; subrubrics_count: %d, subrubrics_names: %s", this.getId(), this.getName(),
                (this.getChildRubrics() != null ? this.getChildRubrics().size() : String.valueOf(-1)), sbNames.toString());
    }

    @Override
    public ArrayList<RubricBase> getSubRubrics() {
        return this.getChildRubrics();
    }

    @Override
    public int getSubRubricsCount() {
        return this.getChildRubrics() == null ? 0 : this.getChildRubrics().size();
    }

    @Override
    public boolean isFeedEnabled() {
        // Always true, whatever was stored in the inherited feed_enabled column.
        return true;
    }

    @Override
    public boolean hasSubRubric() {
        // Unlike the base version, this check has no exception for MY_REGION_RUBRIC_ID.
        return this.getChildRubrics() != null && getChildRubrics().size() > 0;
    }

}
