package app.leaderboard;

import groups.GroupInfo;

/**
 * A community a mini-app can be installed in (apps.getGroupsList item): the group, whether the
 * user can install the app there, the text shown for it and the state of its "send push" checkbox.
 */
public final class GroupInstallInfo {
    public final GroupInfo group;
    public final boolean canInstall;
    public final String installDescription;
    public final SendPushCheckboxState sendPushCheckboxState;

    public GroupInstallInfo(GroupInfo group, boolean canInstall, String installDescription, SendPushCheckboxState sendPushCheckboxState) {
        this.group = group;
        this.canInstall = canInstall;
        this.installDescription = installDescription;
        this.sendPushCheckboxState = sendPushCheckboxState;
    }

    /** The answer's send_push_checkbox_state: hidden, shown unchecked or shown checked. */
    public enum SendPushCheckboxState {
        HIDDEN("hidden"),
        UNCHECKED("unchecked"),
        CHECKED("checked");

        public static final Companion Companion = new Companion();

        private final String value;

        SendPushCheckboxState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static final class Companion {
            /** The state of an answer value; a missing or unknown value hides the checkbox. */
            public SendPushCheckboxState fromValue(String value) {
                for (SendPushCheckboxState state : values()) {
                    if (state.value.equals(value)) {
                        return state;
                    }
                }
                return HIDDEN;
            }
        }
    }
}
