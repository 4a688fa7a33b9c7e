package ru.pelraro.widget;

/**
 * Takes a form's error messages one by one and shows them together.
 */
public interface ErrorsSink {

    void addError(String message);

    void show();

    void clear();
}
