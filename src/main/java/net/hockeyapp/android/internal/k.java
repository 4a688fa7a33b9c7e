/*
 * Comparator that orders JSONObject entries by their integer "version" field, highest version
 * first; the j given to the constructor is kept in field a.
 */
package net.hockeyapp.android.internal;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

final class k implements Comparator {

    final j a;

    k(j outer)
    {
        a = outer;
    }

    @Override
    public final int compare(Object first, Object second)
    {
        return a((JSONObject)first, (JSONObject)second);
    }

    /**
     * Example: versions 7 and 4 give -1, so 7 sorts ahead; equal versions, or a JSONException from
     * either getInt, give 0.
     */
    private static int a(JSONObject first, JSONObject second)
    {
        try
        {
            int firstVersion = first.getInt("version");
            int secondVersion = second.getInt("version");
            if (firstVersion > secondVersion)
            {
                return -1;
            }
            if (firstVersion < secondVersion)
            {
                return 1;
            }
        }
        catch (JSONException e)
        {
        }
        return 0;
    }
}
