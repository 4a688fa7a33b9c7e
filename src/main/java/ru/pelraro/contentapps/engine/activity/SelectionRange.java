package ru.pelraro.contentapps.engine.activity;

/**
 * One entry of MainBase's section history: the section shown (start) and, for the news section,
 * the section type shown inside it (end; 0 for the other sections).
 */
public final class SelectionRange {
    final MainBase owner;
    public int start;
    public int end;

    public SelectionRange(MainBase owner, int start) {
        this(owner, start, 0);
    }

    public SelectionRange(MainBase owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }
}
