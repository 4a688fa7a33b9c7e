/*
 * Describes a source of article summaries that returns its current array and may fetch more. It
 * also defines the serializable ArticleInfo record and a fixed implementation that never loads
 * more. ArticleInfo compares id, date, title and preview field by field, and arrayEquals applies
 * that comparison to each element in turn.
 */
package ru.vellavio.mailnews.interfaces;

import java.io.Serializable;

import ru.vellavio.mailnews.utils.Utils;

public interface ArticleArray {
    public static class ArticleInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public long id;
        public String title;
        public String preview;
        public long date;

        public ArticleInfo(long id, String title, String preview, long date) {
            super();
            this.id = id;
            this.title = title;
            this.preview = preview;
            this.date = date;
        }

        /**
         * Strings are compared through Utils.strEquals; a null ai throws NullPointerException at
         * the id access.
         */
        public boolean isEquals(ArticleArray.ArticleInfo ai) {
            return ((id == ai.id) && (date == ai.date) &&
                    Utils.strEquals(title, ai.title) &&
                    Utils.strEquals(ai.preview, preview));
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // instanceof is false for null, so equals(null) returns false without reaching
            // isEquals.
            if (! (o instanceof ArticleInfo))
                return false;
            return isEquals((ArticleInfo)o);
        }

        /**
         * The same array or two nulls are equal, and exactly one null gives false. Elements are
         * compared by position, so [a, b] and [b, a] differ, and a null element in ar1 throws.
         */
        public static boolean arrayEquals(ArticleArray.ArticleInfo[] ar1, ArticleArray.ArticleInfo[] ar2) {
            if (ar1 == ar2)
                return true;
            if ((ar1 == null) && (ar2 != null))
                return false;
            if ((ar1 != null) && (ar2 == null))
                return false;
            if (ar1.length != ar2.length)
                return false;
            for (int i = 0; i < ar1.length; ++i)
                if (!ar1[i].isEquals(ar2[i]))
                    return false;
            return true;
        }
    };

    public ArticleArray.ArticleInfo[] getArticlesIds();
    public boolean loadNextArticles();

    public static class FixedArticleArray implements ArticleArray {
        public FixedArticleArray(ArticleInfo ai) {
            super();
            this.newsIds = new ArticleArray.ArticleInfo[1];
            this.newsIds[0] = ai;
        }

        /**
         * Keeps the caller's array reference, so later changes to that array show through
         * getArticlesIds.
         */
        public FixedArticleArray(ArticleInfo[] newsIds) {
            super();
            this.newsIds = newsIds;
        }

        /**
         * A fixed array has nothing further to fetch, so this always returns false.
         */
        public boolean loadNextArticles() {
            return false;
        }
        public ArticleInfo[] getArticlesIds() {
            return newsIds;
        }

        ArticleInfo[] newsIds;
    }
}
