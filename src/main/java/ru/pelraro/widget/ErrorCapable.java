package ru.pelraro.widget;

/**
 * A registration field that can show its error state and names itself by its title.
 */
public interface ErrorCapable {

    String getTitleText();

    void setError(boolean error);
}
