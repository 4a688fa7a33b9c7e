package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored rubric-page news row, as RubricPageNews copies it: the columns of a news row.
 */
public class PageNewsEntity extends NewsEntity {
}
