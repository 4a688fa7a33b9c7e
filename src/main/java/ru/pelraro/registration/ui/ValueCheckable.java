package ru.pelraro.registration.ui;

/**
 * A registration field that checks its own value with the validator set on it.
 */
public interface ValueCheckable<T> {

    boolean isValid();

    void setValueChecker(FieldValidator<T> valueChecker);
}
