/*
 * Marker interface with no methods; EditorActionListener holds one.
 */
package ru.pelraro.mailnews;

public interface OnEnterListener
{
}
