/*
 * Access-request item for the user scope. It keeps an app name and returns the fixed scope "user"
 * and a localized title that inserts that name into vk_apps_request_access_title.
 */
package app.ui;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import v7.State;

public final class AppAccessItem extends State {
    /**
     * Read on each getTitle call, so changing it changes every later title.
     */
    public String appName;
    public final String scope;

    public AppAccessItem(String appNameForTitle) {
        super(null, 5);
        Intrinsics.checkNotNullParameter(appNameForTitle, "appNameForTitle");
        this.appName = appNameForTitle;
        this.scope = "user";
    }

    @Override
    public String getScope() {
        return this.scope;
    }

    @Override
    public String getTitle(Context context) {
        String string = context.getString(R.string.vk_apps_request_access_title, this.appName);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…s_title, appNameForTitle)");
        return string;
    }
}
