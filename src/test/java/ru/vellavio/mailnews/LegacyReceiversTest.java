/*
 * Checks that the manifest routes the boot-completed and package-replaced broadcasts to two legacy
 * receivers, then delivers each intent directly to confirm onReceive returns without throwing.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.widget.UpdateReceiver;

@RunWith(RobolectricTestRunner.class)
public class LegacyReceiversTest {

    /**
     * Lists the class names of the receivers in this package that match the action; setPackage
     * keeps receivers of other packages out of the result.
     */
    private static List<String> receiversOf(String action) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void bootAndPackageReplacedReachTheLegacyNoOpReceivers() {
        // contains is used rather than equality, so other receivers for the same action do not
        // break the test.
        assertEquals(true, receiversOf(Intent.ACTION_BOOT_COMPLETED).contains(BootBroadcast.class.getName()));
        assertEquals(true, receiversOf(Intent.ACTION_MY_PACKAGE_REPLACED).contains(UpdateReceiver.class.getName()));
        // delivered, they do nothing and do not throw
        Context context = RuntimeEnvironment.getApplication();
        new BootBroadcast().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new UpdateReceiver().onReceive(context, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    }
}
