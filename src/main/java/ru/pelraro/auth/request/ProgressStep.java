/*
 * Defines the chain of login progress messages, each with the seconds to wait before moving on to
 * its next step.
 */
package ru.pelraro.auth.request;

import app.resources.strings.StringIds;

public enum ProgressStep {
    /**
     * Constants are declared in reverse because an enum constant can refer only to constants
     * declared before it. Starting from CONNECTING, the waits add up to 1+2+2+5+5+10+40 = 65
     * seconds before the chain ends in null.
     */
    CHECK_YOUR_INTERNET(40, StringIds.check_your_internet, null),
    SOMETHING_GO_WRONG(10, StringIds.something_go_wrong, CHECK_YOUR_INTERNET),
    STILL_WAITING_SERVER(5, StringIds.still_waiting_for_server, SOMETHING_GO_WRONG),
    WAITING_SERVER(5, StringIds.waiting_for_server, STILL_WAITING_SERVER),
    STILL_CHECKING(2, StringIds.still_checking, WAITING_SERVER),
    CHECK_CREDENTIALS(2, StringIds.checking_credentials, STILL_CHECKING),
    CONNECTING(1, StringIds.connecting, CHECK_CREDENTIALS);

    private int timeoutSeconds;
    private int messageResId;
    private ProgressStep nextStep;

    ProgressStep(int timeoutSeconds, int messageResId, ProgressStep nextStep) {
        this.timeoutSeconds = timeoutSeconds;
        this.messageResId = messageResId;
        this.nextStep = nextStep;
    }

    public ProgressStep getNextStep() {
        return nextStep;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
