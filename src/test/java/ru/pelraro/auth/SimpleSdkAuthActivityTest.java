/*
 * Tests the SDK sign-in activity against a local HTTP server that answers every request with a
 * JSON body whose internal flag the test controls. setUp points the sign-in host preference at
 * that server and installs a caller package with one signature. Each launch resolves the SDK
 * action to this activity and, when asked, sets that package as the calling activity. An internal
 * caller with two accounts gets the account picker dialog. An external caller is turned away after
 * one check request, and a launch with no caller is turned away before any request.
 */
package ru.pelraro.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimpleSdkAuthActivityTest {

    private static final String CALLER = "com.example.client";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write list, because the server's handler thread adds to it while the test thread
     * reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a value set on the test thread is seen by the server thread.
     */
    private volatile boolean internal = true;
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // The body's internal field follows the test's flag, which is true unless a test
            // changes it.
            byte[] body = ("{\"status\":200,\"body\":{\"internal\":" + internal + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // the sign-in server setting points at this machine
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ru.pelraro.preference_host_oauth", "localhost:" + server.getAddress().getPort()).commit();
        PackageInfo caller = new PackageInfo();
        caller.packageName = CALLER;
        // Fixed signature bytes make the hash sent in the check request the same on every run.
        caller.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(app.getPackageManager()).installPackage(caller);
    }

    @After
    public void tearDown() {
        // A zero delay frees the port at once.
        server.stop(0);
    }

    @Test
    public void trustedCallerWithTwoAccountsGetsAccountPicker() {
        AccountManager.get(app).addAccountExplicitly(new Account("ann@example.com", "ru.pelraro"), null, null);
        AccountManager.get(app).addAccountExplicitly(new Account("bob@example.com", "ru.pelraro"), null, null);

        SimpleSdkAuthActivity activity = launch(true);
        // The check completes asynchronously, so the test polls until the picker dialog is added.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_tag") != null);

        assertEquals(1, requests.size());
        String request = requests.get(0);
        // The request must carry the client id, the caller's package and its signature hash, then
        // fixed platform fields and a device id.
        assertTrue(request, request.startsWith("/api/v1/oauth/client/check?client_id=client-7&package_name=" + CALLER
                + "&sha256=039058C6F2C0CB492C533B0A4D14EF77CC0F78ABCCCED5287D84A1A2011CFB81&mp=android&mmp=mail&DeviceID="));
        // The request must end with a signature of 32 lower-case hexadecimal digits.
        assertTrue(request, request.matches(".*&md5_signature=[0-9a-f]{32}"));
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_tag");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        assertNotNull(dialog);
        assertEquals(2, dialog.getListView().getCount());
        // Position 1 holds the second account added.
        assertEquals("bob@example.com", dialog.getListView().getItemAtPosition(1));
    }

    @Test
    public void untrustedOrUnknownCallerIsTurnedAway() {
        internal = false;
        SimpleSdkAuthActivity untrusted = launch(true);
        // The turned-away caller finishes with RESULT_FIRST_USER after its one check request.
        waitFor(untrusted::isFinishing);
        assertEquals(1, requests.size());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(untrusted).getResultCode());

        SimpleSdkAuthActivity noCaller = launch(false);
        // With no calling activity, the activity is already finishing when launch returns, so
        // there is nothing to wait for.
        assertTrue(noCaller.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(noCaller).getResultCode());
        // The count stays at 1, so a launch without a caller sends no request.
        assertEquals(1, requests.size());
    }

    /**
     * Builds the SDK sign-in intent for client-7, checks that the manifest resolves it to this
     * activity, and starts it. The calling activity is set before create, so the activity already
     * has it when it starts.
     */
    private SimpleSdkAuthActivity launch(boolean fromCaller) {
        Intent intent = new Intent("ru.pelraro.auth.sdk.OAUTH_LOGIN").setPackage(app.getPackageName())
                .putExtra("ru.pelraro.auth.sdk.EXTRA_CLIENT_ID", "client-7");
        ComponentName declared = intent.resolveActivity(app.getPackageManager());
        assertEquals(SimpleSdkAuthActivity.class.getName(), declared.getClassName());
        ActivityController<SimpleSdkAuthActivity> controller = Robolectric.buildActivity(SimpleSdkAuthActivity.class, intent);
        if (fromCaller) {
            shadowOf(controller.get()).setCallingActivity(new ComponentName(CALLER, CALLER + ".Main"));
        }
        return controller.create().start().resume().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is twenty seconds, after which the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs pending main-thread work, then sleeps 20 ms so the background request
            // can progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
