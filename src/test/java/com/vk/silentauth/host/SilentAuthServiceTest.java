/*
 * Checks that the silent-auth service is declared for its action and exported. It also checks that
 * each bind returns a PackageQueryBinder built on the service's own package manager.
 */
package com.vk.silentauth.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import silentauth.PackageQueryBinder;

@RunWith(RobolectricTestRunner.class)
public class SilentAuthServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sdkClientBindsAndEachBindGetsABinderOnTheHostPackages() {
        Intent intent = new Intent("com.vk.silentauth.host.SilentAuthService").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        assertEquals(SilentAuthService.class.getName(), found.get(0).serviceInfo.name);
        assertTrue(found.get(0).serviceInfo.exported);

        SilentAuthService service = Robolectric.buildService(SilentAuthService.class, intent).create().get();
        IBinder first = service.onBind(intent);
        // Binding twice shows that onBind makes a new binder on every call rather than caching
        // one.
        IBinder second = service.onBind(intent);

        // assertSame compares identity, so the binder must hold the very PackageManager instance
        // the service returns, not an equal one.
        assertSame(service.getPackageManager(), ((PackageQueryBinder) first).packageManager);
        assertNotSame(first, second);
    }
}
