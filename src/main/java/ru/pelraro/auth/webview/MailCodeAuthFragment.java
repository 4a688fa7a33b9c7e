package ru.pelraro.auth.webview;

/**
 * The sign-in by a code sent to the user: the server's code page (argument "extra_url") in a web
 * view, with the same "mobile-auth" success, fail and error redirects as the second-step page.
 */
public class MailCodeAuthFragment extends MailSecondStepFragment {

    @Override
    protected String getUrl() {
        return getArguments().getString("extra_url");
    }
}
