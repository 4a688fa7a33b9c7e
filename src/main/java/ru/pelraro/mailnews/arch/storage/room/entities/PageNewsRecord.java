package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored rubric-page news row as read back with its rubric, as RubricPageNews copies it.
 */
public class PageNewsRecord extends NewsEntity {
}
