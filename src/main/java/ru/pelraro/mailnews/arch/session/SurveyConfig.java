package ru.pelraro.mailnews.arch.session;

/**
 * The survey offered in this session: the page it opens (none until one is set) and whether the
 * user has already answered the offer (taken or declined), after which it is not offered again.
 */
public class SurveyConfig {

    private volatile String url;
    private volatile boolean answered;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
