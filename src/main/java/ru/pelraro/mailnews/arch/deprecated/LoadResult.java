package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * One load of a news list, asked for and answered: which rubric (and its parent), from which item
 * (-1: from the start), whether it refreshes the list (replacing it) or adds the next page, whether
 * it runs on its own (auto-refresh) or quietly, and the name of its Error.Type when it failed
 * (null: not failed or not loaded yet).
 */
public final class LoadResult {
    private final long parentId;
    private final long rubricId;
    private final long fromId;
    private final boolean refresh;
    private final boolean autoRefresh;
    private final boolean silent;
    @Nullable
    private final String error;

    private LoadResult(Builder b) {
        parentId = b.parentId;
        rubricId = b.rubricId;
        fromId = b.fromId;
        refresh = b.refresh;
        autoRefresh = b.autoRefresh;
        silent = b.silent;
        error = b.errorType;
    }

    /** A list's state before its first load: the whole rubric, from the start. */
    public static LoadResult of(long parentId, long rubricId) {
        return builder().parentId(parentId).rubricId(rubricId).fromId(-1L).refresh(true).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getParentId() {
        return parentId;
    }

    public long getRubricId() {
        return rubricId;
    }

    public long getFromId() {
        return fromId;
    }

    /** A refresh replaces the list's items; a next page is added after them. */
    public boolean isReplace() {
        return refresh;
    }

    /** The list's name for isReplace. */
    public boolean isRefresh() {
        return refresh;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isSilent() {
        return silent;
    }

    @Nullable
    public String getError() {
        return error;
    }

    public static Bundle toBundle(LoadResult result) {
        Bundle bundle = new Bundle();
        bundle.putLong("parent_id", result.parentId);
        bundle.putLong("rubric_id", result.rubricId);
        bundle.putLong("from_id", result.fromId);
        bundle.putBoolean("refresh", result.refresh);
        bundle.putBoolean("auto_refresh", result.autoRefresh);
        bundle.putBoolean("silent", result.silent);
        bundle.putString("error", result.error);
        return bundle;
    }

    public static LoadResult fromBundle(Bundle bundle) {
        return builder()
                .parentId(bundle.getLong("parent_id"))
                .rubricId(bundle.getLong("rubric_id"))
                .fromId(bundle.getLong("from_id", -1L))
                .refresh(bundle.getBoolean("refresh"))
                .autoRefresh(bundle.getBoolean("auto_refresh"))
                .silent(bundle.getBoolean("silent"))
                .errorType(bundle.getString("error"))
                .build();
    }

    @Override
    public String toString() {
        return "LoadResult{rubric=" + rubricId + ", parent=" + parentId + ", from=" + fromId
                + ", refresh=" + refresh + ", auto=" + autoRefresh + ", silent=" + silent + ", error=" + error + "}";
    }

    public static final class Builder {
        private long parentId;
        private long rubricId;
        private long fromId = -1L;
        private boolean refresh;
        private boolean autoRefresh;
        private boolean silent;
        private String errorType;

        private Builder() {
        }

        public Builder parentId(long parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder rubricId(long rubricId) {
            this.rubricId = rubricId;
            return this;
        }

        public Builder fromId(long fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder refresh(boolean refresh) {
            this.refresh = refresh;
            return this;
        }

        public Builder autoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public Builder silent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder errorType(@Nullable String errorType) {
            this.errorType = errorType;
            return this;
        }

        public LoadResult build() {
            return new LoadResult(this);
        }
    }
}
