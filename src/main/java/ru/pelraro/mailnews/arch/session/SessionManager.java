package ru.pelraro.mailnews.arch.session;

/**
 * State of the running app session that screens share through the component: whether the lists
 * must be loaded again (then stored pages are not used, and the article pages reload when their
 * screen comes back).
 */
public class SessionManager {

    private volatile boolean refreshRequired;
    private final SurveyConfig surveyConfig = new SurveyConfig();

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /** The survey the session offers: its address and whether the user has answered its prompt. */
    public SurveyConfig getSurveyConfig() {
        return surveyConfig;
    }

    public String getSurveyUrl() {
        return surveyConfig.getUrl();
    }
}
