/*
 * Base for registration params that post the account holder's name and birthday as JSON strings.
 * Both fields are filled by getters that read the AccountData stored at construction, so the
 * values reflect that object when the getters run. Subclasses add their own fields on top.
 */
package ru.pelraro.registration.request;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.registration.ui.AccountData;

@Keep
public abstract class NameBirthdayParams {

    static final String PARAM_KEY_NAME = "name";
    static final String PARAM_KEY_BIRTHDAY = "birthday";
    static final String JSON_KEY_BIRTHDAY_DAY = "day";
    static final String JSON_KEY_BIRTHDAY_MONTH = "month";
    static final String JSON_KEY_BIRTHDAY_YEAR = "year";
    static final String FORMAT_MONTH = "M";
    static final String JSON_KEY_FIRST = "first";
    static final String JSON_KEY_LAST = "last";
    private final AccountData mAccountData;
    @Param(name = PARAM_KEY_NAME, method = HttpMethod.POST, getterName = "getName", useGetter = true)
    private String name;

    @Param(name = PARAM_KEY_BIRTHDAY, method = HttpMethod.POST, getterName = "getBirthday", useGetter = true)
    private String mBirthday;

    public NameBirthdayParams(AccountData accountData) {
        super();
        mAccountData = accountData;
    }

    /**
     * Returns null when there is no birth date. Day and year are put as integers, and the month
     * goes through the "M" pattern, so it is the 1-based number as a string with no leading zero.
     * For example, Calendar.MARCH gives "3", whereas Calendar's own MONTH field would be 2.
     */
    private JSONObject createBirthdayJson() throws JSONException {
        Calendar birthDate = mAccountData.getBirthDate();
        JSONObject jsonObject = null;
        if (birthDate != null) {
            DateFormat dateFormat = new SimpleDateFormat(FORMAT_MONTH);
            jsonObject = new JSONObject();
            jsonObject.put(JSON_KEY_BIRTHDAY_DAY, birthDate.get(Calendar.DATE));
            jsonObject.put(JSON_KEY_BIRTHDAY_MONTH, dateFormat.format(birthDate.getTime()));
            jsonObject.put(JSON_KEY_BIRTHDAY_YEAR, birthDate.get(Calendar.YEAR));
        }
        return jsonObject;
    }

    public String getBirthday() {
        // The empty object is replaced by createBirthdayJson's result, so a missing birth date
        // gives null rather than "{}". If a JSONException is thrown, the empty object stays and
        // "{}" is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = createBirthdayJson();
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return jsonObject == null ? null : jsonObject.toString();
    }

    public String getName() {
        // The result is always a JSON object string, never null, even if a put fails.
        JSONObject nameObject = new JSONObject();
        try {
            nameObject.put(JSON_KEY_FIRST, mAccountData.getFirstName());
            nameObject.put(JSON_KEY_LAST, mAccountData.getLastName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nameObject.toString();
    }
}
