/*
 * Defines four marker constants, the last being UNDEFINE.
 */
package ru.pelraro.mailnews.arch.ui.adapters;

public enum AdapterMarker {
    DAYS_PICTURE,
    TOP_RUBRIC,
    SUB_RUBRIC,
    UNDEFINE;
}
