/*
 * Checks that the app's exported common-id service answers a bound client from its shared
 * preferences. Each test writes, or leaves empty, the preference file. It then resolves and binds
 * the service through the same intent a client in another app would use. Finally it makes one raw
 * binder call and reads the reply Bundle's CommonId and IsDirtyCommonId keys.
 */
package com.vk.commonid.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonIdServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boundClientReadsStoredCommonId() throws Exception {
        // commit() writes synchronously, so the values are stored before the service is created
        // and reads them.
        app.getSharedPreferences("__common_id_prefs__", Context.MODE_PRIVATE).edit()
                .putString("__common_id_value__", "id-42").putBoolean("__common_id_dirty__", true).commit();

        Bundle reply = ask(bind());

        assertEquals("id-42", reply.getString("CommonId"));
        assertTrue(reply.getBoolean("IsDirtyCommonId"));
    }

    @Test
    public void nothingStoredGivesNoIdAndCleanFlag() throws Exception {
        Bundle reply = ask(bind());

        assertNull(reply.getString("CommonId"));
        // The default of true makes this pass only when the reply holds false, not merely when the
        // key is absent.
        assertFalse(reply.getBoolean("IsDirtyCommonId", true));
    }

    private IBinder bind() {
        Intent intent = new Intent("com.vk.commonid.ICommonIdProvider").setPackage(app.getPackageName());
        // Resolving through the package manager proves the manifest declares the service for this
        // action, and the exported flag lets other apps bind it.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        assertEquals(CommonIdService.class.getName(), found.get(0).serviceInfo.name);
        assertTrue(found.get(0).serviceInfo.exported);
        return Robolectric.buildService(CommonIdService.class, intent).create().get().onBind(intent);
    }

    private static Bundle ask(IBinder binder) throws Exception {
        assertEquals("com.vk.commonid.ICommonIdProvider", binder.getInterfaceDescriptor());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.vk.commonid.ICommonIdProvider");
            // Transaction code 1 is sent with only the interface token as its data; transact
            // returns true when the binder handled the call.
            assertTrue(binder.transact(1, data, reply, 0));
            reply.setDataPosition(0);
            // This throws if the service wrote an exception header in place of a result.
            reply.readException();
            // The 1 is the marker that AIDL-style stubs write before a non-null parcelable, and
            // the Bundle follows it.
            assertEquals(1, reply.readInt());
            return Bundle.CREATOR.createFromParcel(reply);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
