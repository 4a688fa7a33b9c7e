package ru.pelraro.mailnews.arch.session;

/**
 * State of the running app session that screens share through the component: whether the lists
 * must be loaded again (then stored pages are not used, and the article pages reload when their
 * screen comes back).
 */
public class SessionManager {

    private volatile boolean refreshRequired;

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }
}
