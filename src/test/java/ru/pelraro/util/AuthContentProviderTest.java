/*
 * Checks that the auth content provider returns the account saved through AuthStore as one row,
 * with password and login stored as PackageSignatureCipher output rather than in clear. setUp
 * installs a fixed certificate as the app's signature in Robolectric's package manager, so the
 * cipher has a signature to work with. Each test then writes or clears the store and queries
 * through the ContentResolver.
 */
package ru.pelraro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AuthContentProviderTest {

    // a self-signed test certificate, standing for the package signature
    private static final String CERT = "MIIBMzCB26ADAgECAggElCp7o0kj1jAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDEwR0ZXN0MB4XDTI2MTIxNDIwMjkyMFoXDTM2MTIxMTIwMjkyMFowDzENMAsGA1UEAxMEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABBsI1HtRjsSEwQMGx9rlvq5XJmLotDfbEDXx7vJx5GdCS5wfzhtS/2TilPewvmPwE8K30z4T86+585GIZOdkGRijITAfMB0GA1UdDgQWBBQ30/jtl/7RqPla9BpG7cYo4odagjAKBggqhkjOPQQDAgNHADBEAiB3cxMCA5AyVDwZcpuMNTCckhMBjyWZMUd2p0i0xErckwIgARdWVIzBHFCK696h5UsduylTKbsfFQ1tKGfgJAKg89o=";
    /**
     * Only this table1 path yields account rows. The second test shows that another path gives a
     * cursor without columns.
     */
    private static final Uri TABLE = Uri.parse("content://ru.pelraro.news.provider.auth/table1");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PackageInfo info = Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        // Replaces the signatures on the package manager's own mutable PackageInfo, so later
        // signature lookups for this package see this certificate.
        info.signatures = new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))};
    }

    @Test
    public void providerHandsOnStoredAccountSealedWithPackageSignature() {
        // Saving goes through AuthStore, so the provider reads the same store the app writes.
        AuthStore.saveAuth(new AuthStore.AuthAccount("example.org", "s3cret", "user@example.org"), context);

        Cursor c = context.getContentResolver().query(TABLE, null, null, null, null);

        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Column names are used as the provider defines them. getColumnIndex returns -1 for an
        // absent column, and reading that index would fail.
        String password = c.getString(c.getColumnIndex("safgfssa"));
        String login = c.getString(c.getColumnIndex("fdfdfb"));
        c.close();
        // The stored password must not come back as plain text.
        assertTrue(!"s3cret".equals(password));
        // Running a stored value through encrypt again gives back the plaintext, so the cipher
        // undoes itself for these inputs.
        assertEquals("s3cret", PackageSignatureCipher.encrypt(password, context));
        assertEquals("user@example.org", PackageSignatureCipher.encrypt(login, context));
    }

    @Test
    public void noAccountGivesNoRowAndOtherPathsNoColumns() {
        // Ensures no account is stored, whatever the other test saved.
        AuthStore.clearAuth(context);

        Cursor table = context.getContentResolver().query(TABLE, null, null, null, null);
        Cursor other = context.getContentResolver().query(
                Uri.parse("content://ru.pelraro.news.provider.auth/table2"), null, null, null, null);

        assertEquals(0, table.getCount());
        // An unknown path still returns a cursor, but one with no columns.
        assertEquals(0, other.getColumnCount());
    }
}
