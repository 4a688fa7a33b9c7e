package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;

import ru.pelraro.mailnews.arch.models.ArticleFace;

/**
 * The faces an article pager shows, with the extras handed to its adapter. ArticleBase asks for
 * the next portion through loadMore and then reads the whole list again.
 */
public interface FaceSource {

    ArticleFace[] getFaces();

    Bundle getExtras();

    /**
     * Loads the next portion and calls the callback once the faces have changed.
     */
    void loadMore(ToastHelper.Callback callback);

    /**
     * A source of the given faces only: there is no next portion, so loadMore changes nothing and
     * calls nothing back.
     */
    class Fixed implements FaceSource {

        private final ArticleFace[] faces;

        public Fixed(final ArticleFace... faces) {
            this.faces = faces;
        }

        @Override
        public ArticleFace[] getFaces() {
            return faces;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }

        @Override
        public void loadMore(final ToastHelper.Callback callback) {
        }
    }
}
