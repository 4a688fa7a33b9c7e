/*
 * Checks that the manifest declares GcmMessageHandlerService for the Firebase MESSAGING_EVENT
 * action. It then passes a push message and a new token directly to the service. The message data
 * must reach FirebaseCoreService's internal factory unchanged, and the token refresh must be
 * counted exactly once.
 */
package ru.pelraro.libverify.platform.firebase.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

@RunWith(RobolectricTestRunner.class)
public class GcmMessageHandlerServiceTest {

    @Test
    public void pushMessageAndNewTokenGoToTheVerificationSdk() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The package is set on the intent, so only this app's services are matched.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        assertTrue(found.stream().anyMatch(r -> r.serviceInfo.name.equals(GcmMessageHandlerService.class.getName())));

        GcmMessageHandlerService service = Robolectric.buildService(GcmMessageHandlerService.class, event).create().get();
        // The RemoteMessage reads its data from this Bundle, and the "from" and "server_info" keys
        // are what the assertions look for.
        Bundle push = new Bundle();
        push.putString("from", "1234567890");
        push.putString("server_info", "{\"sms_code\":\"4711\"}");
        service.onMessageReceived(new RemoteMessage(push));
        service.onNewToken("token-2");

        FirebaseCoreService.InternalFactory sdk = FirebaseCoreService.getInternalFactory();
        // Only the last recorded message is taken, since the factory's message list is read
        // through a static accessor and may hold earlier ones.
        Map<String, String> delivered = sdk.getMessages().get(sdk.getMessages().size() - 1);
        assertEquals("1234567890", delivered.get("from"));
        assertEquals("{\"sms_code\":\"4711\"}", delivered.get("server_info"));
        // onNewToken was called once, so exactly one refresh is expected.
        assertEquals(1, sdk.getTokenRefreshes());
    }
}
