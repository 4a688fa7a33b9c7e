/*
 * Holds one comment as a row of the ORMLite "comments" table, keyed by the comment id. equals and
 * hashCode use that id alone. TIME_COMPARATOR sorts comments newest first. Several columns have
 * only setters here, and ORMLite reads those fields directly.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Comparator;

@DatabaseTable(tableName = "comments")
public class CommentsBean implements Serializable {

    private static final long serialVersionUID = 6022214282814962155L;
    /**
     * Sorts by date descending and compares values instead of subtracting them, so large long
     * dates cannot overflow into a wrong sign. For example, dates 200 and 100 give -1, putting 200
     * first.
     */
    public static final Comparator<? super CommentsBean> TIME_COMPARATOR =
            new Comparator<CommentsBean>() {
                @Override
                public int compare(CommentsBean c1, CommentsBean c2) {
                    if (c1.getDate() == c2.getDate()) return 0;
                    return c1.getDate() > c2.getDate() ? -1 : 1;
                }
            };
    @DatabaseField(columnName = "author")
    private String author;
    @DatabaseField(columnName = "news_id")
    private long newsId;
    @DatabaseField(columnName = "comments_id", id = true)
    private long commentId;
    @DatabaseField(columnName = "date")
    private long date;
    @DatabaseField(columnName = "text")
    private String text;
    @DatabaseField(columnName = "talk_id")
    private long talkId;
    @DatabaseField(columnName = "ava")
    private String avatar;
    @DatabaseField(columnName = "url")
    private String url;
    @DatabaseField(columnName = "parentauthor")
    private String parent_author;
    @DatabaseField(columnName = "parentid")
    private long parent_id;
    @DatabaseField(columnName = "answers_cnt")
    private int answerCnt;
    @DatabaseField(columnName = "is_owner")
    private boolean isOwner;
    /**
     * Indexed column, so lookups that filter on group can use the index. Only a setter is shown,
     * and ORMLite reads the field itself.
     */
    @DatabaseField(columnName = "group", index = true)
    private long group;

    public void setGroup(long group) {
        this.group = group;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null gives false. Only the comment ids are compared, so
        // two comments with the same id but different text are equal.
        if (!(o instanceof CommentsBean)) return false;
        CommentsBean cb = (CommentsBean) o;
        return cb.getCommentId() == this.getCommentId();
    }

    @Override
    public int hashCode() {
        // Same XOR fold of the 64-bit id as ArticleBean, which keeps hashing consistent with
        // equals.
        long id = getCommentId();
        return (int) (id ^ (id >>> 32));
    }

    public int getAnswerCnt() {
        return answerCnt;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCommentId() {
        return commentId;
    }

    /** The comment id under its older name. */
    public long getId() {
        return commentId;
    }

    /**
     * Writes the same field as setCommentId.
     */
    public void setId(long id) {
        this.commentId = id;
    }

    public long getDate() {
        return date;
    }

    public long getNewsId() {
        return newsId;
    }

    public String getParent_author() {
        return parent_author;
    }

    public long getParent_id() {
        return parent_id;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setAnswerCnt(int answerCnt) {
        this.answerCnt = answerCnt;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    /**
     * isOwner and talkId have only setters here; ORMLite stores and loads them through the fields.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setParent_author(String parent_author) {
        this.parent_author = parent_author;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setTalkId(long talkId) {
        this.talkId = talkId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
