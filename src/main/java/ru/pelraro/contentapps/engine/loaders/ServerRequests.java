package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.util.Error;

/**
 * The engine's posting requests (comments, settings): a form body POSTed to the server, the answer read as the news
 * API answers ({"result": ...} on success, {"error": {"code": N}} otherwise; code 499 means "sign in first").
 */
public final class ServerRequests {
    /** Paths on the engine's server (ServerConfig.API_ROOT, a setting: this machine). */
    public static final String POST_COMMENT_URL = "/postComment";
    public static final String SEND_SETTINGS_URL = "/sendSettings";
    public static final String REGISTER_TOKEN_URL = "/registerToken";
    /** The server's code for "not signed in". */
    public static final int CODE_NEED_AUTH = 499;
    /** {@link #post} result when the server could not be reached or answered garbage. */
    public static final int CODE_NO_CONNECTION = -2;
    public static final int CODE_BAD_ANSWER = -3;
    public static final int CODE_OK = 0;

    private static final int TIMEOUT_MS = 15000;

    private ServerRequests() {
    }

    /** The comment form: news_id, reply_id (only for a reply), comment_text (URL-encoded), source_type. */
    public static String commentBody(long newsId, String text, CommentsBean replyTo, int sourceType) {
        StringBuilder body = new StringBuilder();
        body.append("news_id=").append(newsId);
        if (replyTo != null) {
            body.append("&reply_id=").append(replyTo.getId());
        }
        try {
            body.append("&comment_text=").append(URLEncoder.encode(text, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        body.append("&source_type=").append(sourceType);
        return body.toString();
    }

    /** Reads a news API answer: {@link #CODE_OK}, the server's error code, or {@link #CODE_BAD_ANSWER}. */
    public static int answerCode(String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            if (json.has("result")) {
                return CODE_OK;
            }
            return json.getJSONObject("error").optInt("code", CODE_BAD_ANSWER);
        } catch (Exception e) {
            return CODE_BAD_ANSWER;
        }
    }

    /** POSTs the form body to the path; the answer's code as {@link #answerCode}, or {@link #CODE_NO_CONNECTION}. */
    public static int post(String path, String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(ru.pelraro.contentapps.engine.managers.ServerConfig.getApiRoot() + path).openConnection();
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) {
                return CODE_BAD_ANSWER;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                answer.write(buf, 0, n);
            }
            in.close();
            return answerCode(new String(answer.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return CODE_NO_CONNECTION;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** The answer code as the engine's error: success, sign-in needed, no network, or the server's refusal. */
    public static Error toError(int code) {
        Error.Type type;
        if (code == CODE_OK) {
            type = Error.Type.SUCCESS;
        } else if (code == CODE_NEED_AUTH) {
            type = Error.Type.NEED_AUTH;
        } else if (code == CODE_NO_CONNECTION) {
            type = Error.Type.HTTP_CONNECT;
        } else if (code == CODE_BAD_ANSWER) {
            type = Error.Type.OTHER;
        } else {
            type = Error.Type.RESPONSE;
        }
        Error error = new Error(type, null);
        error.setCode(code);
        return error;
    }

    /** Posts a comment (a reply when {@code replyTo} is set) on the news {@code threadId}. */
    public static Error sendComment(Context context, Object task, long threadId, String text, CommentsBean replyTo,
                                    int sourceType) {
        return toError(post(POST_COMMENT_URL, commentBody(threadId, text, replyTo, sourceType)));
    }
}
