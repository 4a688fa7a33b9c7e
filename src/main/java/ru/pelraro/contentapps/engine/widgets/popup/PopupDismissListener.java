/*
 * Type with no methods; ActionPopup holds a field of this type and only checks it for null.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

public interface  PopupDismissListener {
}
