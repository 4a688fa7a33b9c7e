package app.signup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * One step of the sign-up flow that asks the user for a profile field. Parcels store the
 * constants as Serializable values.
 */
public enum FlowItem {

    NAME,
    FIRST_LAST_NAME,
    GENDER,
    AVATAR,
    BIRTHDAY;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The steps a confirm reply names in its "signup_fields" array, each by its constant's name
         * in lower case ("first_last_name", "birthday", ...); names of no step are passed over. A
         * missing array gives null.
         */
        public List<FlowItem> parseList(JSONArray names) {
            if (names == null) {
                return null;
            }
            List<FlowItem> items = new ArrayList<>();
            for (int i = 0; i < names.length(); i++) {
                String name = names.optString(i).toUpperCase(Locale.ROOT);
                for (FlowItem item : values()) {
                    if (item.name().equals(name)) {
                        items.add(item);
                    }
                }
            }
            return items;
        }
    }

    /**
     * The steps a new flow starts with before the server names any: none, so a new list that the
     * caller may fill.
     */
    public static List<FlowItem> defaultItems() {
        return new ArrayList<>();
    }
}
