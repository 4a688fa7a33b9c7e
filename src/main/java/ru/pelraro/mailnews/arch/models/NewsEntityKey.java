/*
 * Composite key of a news id and a priority; generated equals and hashCode cover both fields.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NewsEntityKey {


    public abstract Long getId();

    public abstract Integer getPriorityKey();

    public static NewsEntityKey create(Long id, int priorityKey) {
        return new AutoValue_NewsEntityKey(id, priorityKey);
    }

}
