package ru.pelraro.auth.webview;

import ru.pelraro.auth.request.GetEmailRequest;

/**
 * The Yandex OAuth consent page. Yandex gives no address request here (none is named for it), so the
 * address is the login the screen was opened for.
 */
public class YandexOauth2AccessTokenFragment extends OAuthAccessTokenFragment {

    @Override
    protected GetEmailRequest<?> createGetEmailRequest(String accessToken) {
        return null;
    }
}
