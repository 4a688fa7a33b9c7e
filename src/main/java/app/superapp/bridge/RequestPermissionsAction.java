/*
 * Turns a list of Android permission names into the app's permission types. It posts them as a
 * permission request, with the current user's id, on the pending-results event bus.
 */
package app.superapp.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.ui2.PendingResults;
import bus.EventBus;
import com.vk.superapp.browser.utils.PermissionsRequest;
import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionsAction extends ss.m_2 implements rs.a_2 {
    public final List<String> androidPermissions;
    public final PlaceholderInfo.Callback callback;

    public RequestPermissionsAction(PlaceholderInfo.Callback callback_, List<String> list) {
        super(0);
        this.callback = callback_;
        this.androidPermissions = list;
    }

    @Override
    public final Object invoke() {

        EventBus queue = PendingResults.queue;
        long userId = this.callback.session.getAccount().getUserId();

        PermissionsRequest.PermissionType.Companion companion = PermissionsRequest.PermissionType.Companion;
        List<String> androidPermissions = this.androidPermissions;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(androidPermissions, "androidPermissions");

        // Each recognized permission adds one value, in list order. Both storage permissions map
        // to the same type, so asking for read and write storage adds it twice. Other names are
        // dropped: for example, [CAMERA, RECORD_AUDIO, INTERNET] gives the camera value then the
        // audio value. An empty or all-unknown input still posts a request with an empty list.
        ArrayList arrayList = new ArrayList();
        // A null entry would make the string switch throw NullPointerException.
        for (String str : androidPermissions) {
            switch (str) {
                case "android.permission.ACCESS_FINE_LOCATION":
                    arrayList.add(PermissionsRequest.PermissionType.LOCATION.getValue());
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    arrayList.add(PermissionsRequest.PermissionType.STORAGE.getValue());
                    break;
                case "android.permission.RECORD_AUDIO":
                    arrayList.add(PermissionsRequest.PermissionType.AUDIO.getValue());
                    break;
                case "android.permission.CAMERA":
                    arrayList.add(PermissionsRequest.PermissionType.CAMERA.getValue());
                    break;
            }
        }
        queue.events.post(new PermissionsRequest(userId, arrayList));

        return kotlin.Unit.INSTANCE;
    }
}
