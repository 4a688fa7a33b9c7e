/*
 * Names three end states an operation can report.
 */
package com.vk.superapp.browser.utils;

public enum OperationStatus {
    CANCELLED,
    DELETED,
    ERROR
}
