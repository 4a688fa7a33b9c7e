package ru.pelraro.contentapps.engine.fragment;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;

/**
 * The complaint about one comment, sent by its id off the main thread. Its outcome does not reach
 * the screen (the screen marks the comment complained about at once); a failure is only logged.
 */
public final class CommentIdRequestTask extends Thread {

    private final long commentId;

    public CommentIdRequestTask(long commentId) {
        this.commentId = commentId;
    }

    /** The complaint's address for a comment id. */
    static String complaintUrl(long commentId) {
        return ServerConfig.buildUrl(ServerConfig.getCommentComplaintUrl(),
                ServerConfig.toMap("comment_id", String.valueOf(commentId))).toString();
    }

    @Override
    public void run() {
        final String url = complaintUrl(commentId);
        try {
            NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
                @Override
                public String getUrl() {
                    return url;
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
