/*
 * Callback with no arguments, invoked when a dialog is cancelled.
 */
package ru.vellavio.mailnews.interfaces;

public interface DialogOnCancelListener {
    void onCancelDialog();
}
