package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored news row joined with its rubric title, as RubricsPagesNewsParcelable copies it.
 */
public class NewsWithRubricEntity extends NewsEntity {
}
