/*
 * Scans the launcher's pinned shortcuts for a web app entry matching an app id. Each id is split
 * on underscores: for "web_app_42_main", index 2 is "42" and index 3 is "main". Index 2 is
 * converted by m_2.J into the app id. A missing index 3 becomes an empty start page.
 */
package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import regex.m_2;
import regex.r_2;

public final class ShortcutPinChecker {

    public static final ShortcutPinChecker INSTANCE = new ShortcutPinChecker();

    /** Returns true if a web_app shortcut for [appId] exists (and matches [startPage] if provided). */
    public final boolean isWebAppPinned(Context context, long appId, String startPage) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Pinned shortcuts are only queried from API 25 on; older devices always report false.
        if (Build.VERSION.SDK_INT < 25) return false;
        ShortcutManager sm = context.getSystemService(ShortcutManager.class);
        // A null ShortcutManager service also yields false.
        if (sm == null) return false;

        Iterable<ShortcutInfo> shortcuts = sm.getPinnedShortcuts();
        Intrinsics.checkNotNullExpressionValue(shortcuts, "sm.pinnedShortcuts");
        for(ShortcutInfo info : shortcuts) {
            // id parts: web_app_<appId>_<startPage>
            String id = info.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            String appIdPart = (String)CollectionsKt.getOrNull(r_2.t0(id, new String[]{"_"}, false, 0, 6), 2);
            Long shortcutAppId = appIdPart != null ? m_2.J(appIdPart) : null;
            String id2 = info.getId();
            Intrinsics.checkNotNullExpressionValue(id2, "it.id");
            String shortcutStartPage = (String)CollectionsKt.getOrNull(r_2.t0(id2, new String[]{"_"}, false, 0, 6), 3);
            // With no fourth segment the start page is "", which matches a requested start page
            // only when that request is "" or null.
            if(shortcutStartPage == null) {
                shortcutStartPage = "";
            }
            String id3 = info.getId();
            Intrinsics.checkNotNullExpressionValue(id3, "it.id");

            Intrinsics.checkNotNullParameter(id3, "id");
            // Requires the r_2.Z check of the id against "web_app" and an equal app id. A null
            // startPage accepts any start page.
            if(r_2.Z(id3, "web_app", false, 2) && shortcutAppId != null && shortcutAppId.longValue() == appId
                    && (startPage == null || Intrinsics.areEqual(shortcutStartPage, startPage))) {
                return true;
            }
        }

        return false;
    }
}
