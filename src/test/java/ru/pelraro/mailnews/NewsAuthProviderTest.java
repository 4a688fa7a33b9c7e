/*
 * Checks that the content provider at the auth authority hands out the account saved by AuthStore
 * in a form that reads back to the plain host, password and login with the key from the package
 * signature. The test installs a signature on the package first. It then checks that the table is
 * empty before saving, that after saving the three columns of its row give back the saved values
 * through PackageSignatureCipher, and that any other path returns a cursor with no columns.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.util.AuthStore;
import ru.pelraro.util.PackageSignatureCipher;
import start.StartRunner;

/** The stored sign-in handed to the family's other apps through the manifest's auth provider. */
@RunWith(StartRunner.class)
public class NewsAuthProviderTest {

    /** A self-signed certificate: the package's signer, whose key the apps of one signer share. */
    private static final String CERT = "MIIBNzCB3qADAgECAgkA9N2bScV1VFIwCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEdGVzdDAgFw0yNjEyMTYxMjQ1NTNaGA8yMTI2MTEyMjEyNDU1M1owDzENMAsGA1UEAxMEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABPWO7n2UmCz+gCi3/CIXTAMDP2dkcLV7oaZquI6Ws2vkX4CAYlMPSFA/fqbUeMknT4beiZsP1zvnis3qWAMCQn2jITAfMB0GA1UdDgQWBBQdi9I9a1Dhaox0WJ0iayP5mQX5XjAKBggqhkjOPQQDAgNIADBFAiEA6na6q2dxTt8nEHuZ0Bk2mpKvMs3SpOxH3fH3jQxx2nQCID/XTmlGGLp5jpaVFpifta+If+176pqlY/nMJcHhrVF4";

    /**
     * Resets shared static state after each test, the injection container and the sign-in SDK's
     * start flag, so that the next test's application start runs its initialization again.
     */
    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void anotherAppReadsTheStoredAccountWithTheSignersKey() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before anything is saved, so that the value written and the value read back are both
        // keyed from this one signature.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))};
        Uri table = Uri.parse("content://ru.pelraro.news.provider.auth/table1");
        // Before any save the table has no rows.
        assertEquals(0, app.getContentResolver().query(table, null, null, null, null).getCount());

        AuthStore.saveAuth(new AuthStore.AuthAccount("imap.localhost", "pw-1", "user@localhost"), app);
        Cursor row = app.getContentResolver().query(table, null, null, null, null);
        row.moveToFirst();
        // what AuthStore.resolveAccount does in the reading app
        assertEquals("imap.localhost", PackageSignatureCipher.encrypt(row.getString(row.getColumnIndex("lsjsjfv")), app));
        assertEquals("pw-1", PackageSignatureCipher.encrypt(row.getString(row.getColumnIndex("safgfssa")), app));
        assertEquals("user@localhost", PackageSignatureCipher.encrypt(row.getString(row.getColumnIndex("fdfdfb")), app));
        // A path other than table1 still gives a cursor, with zero columns, instead of throwing.
        assertEquals(0, app.getContentResolver().query(Uri.parse("content://ru.pelraro.news.provider.auth/other"), null, null, null, null).getColumnCount());
    }
}
