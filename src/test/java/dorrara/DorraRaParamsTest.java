package dorrara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;

import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import start.StartRunner;

/**
 * appBridge.dorraraParams, as NewsApp's container gives it to the news page's web view: the ad id hashed with a salt
 * that lives 48 hours, with the app and device.
 */
@RunWith(StartRunner.class)
public class DorraRaParamsTest {

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.defaultCharset()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void paramsHashTheAdIdWithASaltKeptFor48Hours() throws Exception {
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        prefs.edit().putString("deviceInfoProvider.savedGaid", "gaid-1").apply();
        DorraRaParams params = KoinJavaComponent.get(DorraRaParams.class);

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
