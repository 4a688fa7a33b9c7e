package app.signup;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The steps a new flow starts with before the server names any: none, so a new list that the
     * caller may fill.
     */
    public static List<FlowItem> defaultItems() {
        return new ArrayList<>();
    }
}
