/*
 * Shared empty String and empty JSONObject values, used as fixed return results.
 */
package ru.pelraro.contentapps.engine.constants;

import org.json.JSONObject;

public class ThreadCanceledReturnValue
{
    public static final String STRING = "";
    public static final JSONObject JSONOBJECT = new JSONObject();
}
