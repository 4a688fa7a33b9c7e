/*
 * An immutable AutoValue pair of a rubric id and a name. create passes id to getRubricId, and a
 * null value for either argument makes it throw NullPointerException.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RubricFilterFace {

    public static RubricFilterFace create(Long id, String name) {
        return new AutoValue_RubricFilterFace(id, name);
    }

    public abstract Long getRubricId();

    public abstract String getName();
}
