package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.mailnews.arch.deprecated.Error;

/** The comment helper's loaders: the same requests as {@link ServerRequests}, answered with the deprecated Error type. */
public final class AppLoaders {
    private AppLoaders() {
    }

    public static Error sendComment(Context context, Object task, long newsId, String text, CommentsBean replyTo,
                                    int sourceType) {
        int code = ServerRequests.post(ServerRequests.POST_COMMENT_URL,
                ServerRequests.commentBody(newsId, text, replyTo, sourceType));
        Error.Type type;
        if (code == ServerRequests.CODE_OK) {
            type = Error.Type.SUCCESS;
        } else if (code == ServerRequests.CODE_NEED_AUTH) {
            type = Error.Type.NEED_AUTH;
        } else if (code == ServerRequests.CODE_NO_CONNECTION) {
            type = Error.Type.HTTP_CONNECT;
        } else if (code == ServerRequests.CODE_BAD_ANSWER) {
            type = Error.Type.OTHER;
        } else {
            type = Error.Type.RESPONSE;
        }
        return new Error(type, null).setCode(code);
    }

    /**
     * Registers the push token the settings hold with the news server (form "token=..."); nothing is sent while no
     * token is stored. The answer's code as {@link ServerRequests#post}.
     */
    public static int registerToken(Context context) {
        String token = ru.pelraro.mailnews.arch.deprecated.DisplaySettings.getInstance().getPushToken();
        if (token == null || token.length() == 0) {
            return ServerRequests.CODE_BAD_ANSWER;
        }
        try {
            return ServerRequests.post(ServerRequests.REGISTER_TOKEN_URL, "token=" + java.net.URLEncoder.encode(token, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
