package ru.pelraro.contentapps.engine.activity;

import ru.pelraro.contentapps.engine.CommentSender;
import ru.pelraro.util.Error;

/**
 * The comment editor's sender: a posted comment closes the editor (the comment list reloads on
 * its return), a missing login opens the login screen from the editor (its result, request 4,
 * sends the saved draft).
 */
final class WriteCommentErrorCallback extends CommentSender {
    final WriteComment activity;

    WriteCommentErrorCallback(WriteComment activity, ru.pelraro.contentapps.engine.CommentHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    protected void handleError(Error error) {
        super.handleError(error);
        switch (error.getType()) {
            case SUCCESS:
            case RESPONSE:
                WriteComment.setCommentInProgress(true);
                activity.finish();
                break;
            default:
                break;
        }
    }
}
