/*
 * Callback with no arguments, used to signal that the rubric changed.
 */
package ru.vellavio.mailnews.interfaces;

public interface OnRubricChangeListener {
    void onRubricChange();
}
