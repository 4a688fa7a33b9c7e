package dorrara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.DeviceInfoProvider;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlinx.serialization.json.Json;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** appBridge.dorraraParams: the ad id hashed with a salt that lives 48 hours, with the app and device. */
@RunWith(RobolectricTestRunner.class)
public class DorraRaParamsTest {

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.defaultCharset()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void paramsHashTheAdIdWithASaltKeptFor48Hours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("dorrara", 0);
        prefs.edit().putString("deviceInfoProvider.savedGaid", "gaid-1").apply();
        DorraRaParams params = new DorraRaParams("ru.pelraro.mailnews", new mt.a_2(Json.Default),
                new DeviceInfoProvider(context, prefs), prefs);

        JSONObject first = new JSONObject(params.dorraraParams());
        String salt = prefs.getString("dorrara.salt", null);
        assertEquals(12, salt.length());
        assertEquals(sha256("gaid-1" + salt), first.getString("uid"));
        assertEquals("app:ru.pelraro.mailnews", first.getString("appn"));

        // within the lifetime the salt stays, so the hash does too
        assertEquals(first.getString("uid"), new JSONObject(params.dorraraParams()).getString("uid"));

        // 49 hours later a new salt is made
        prefs.edit().putLong("dorrara.saltTimestamp", System.currentTimeMillis() - 49L * 3600 * 1000).apply();
        JSONObject later = new JSONObject(params.dorraraParams());
        assertNotEquals(salt, prefs.getString("dorrara.salt", null));
        assertEquals(sha256("gaid-1" + prefs.getString("dorrara.salt", null)), later.getString("uid"));
    }
}
