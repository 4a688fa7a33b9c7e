/*
 * Holds one shared String constant and one shared JSONObject constant for use as return values.
 */
package ru.vellavio.mailnews.constants;

import org.json.JSONObject;

public class ThreadCanceledReturnValue {
    public static final String STRING = "";
    public static final JSONObject JSONOBJECT = new JSONObject();
}
