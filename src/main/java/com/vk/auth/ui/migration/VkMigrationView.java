/*
 * Layout for the silent-auth migration screen. At construction it logs a screen-open event for
 * SILENT_AUTH_MIGRATION, then inflates the migration layout into itself using the context returned
 * by AuthUiConfig.wrapContext.
 */
package com.vk.auth.ui.migration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import analytics.EventTracker;

import authui.AuthUiConfig;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import screens.ScreenName;

import statistics.ScreenOpenEvent;

import ru.pelraro.mailnews.R;

public final class VkMigrationView extends LinearLayout {
    public VkMigrationView(final Context context, final AttributeSet attrs) {
        super(AuthUiConfig.wrapContext(context), attrs, 0);
        // Logged in the constructor, so every new instance reports one screen open, even before
        // the layout is inflated.
        EventTracker.logEvent(null, new ScreenOpenEvent(null, ScreenName.SILENT_AUTH_MIGRATION, null, false), 1);

        // With attachToRoot set to true, the inflated children are added directly to this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.vk_migration_layout, this, true);
        final View fastLoginRaw = findViewById(R.id.fast_login_view);
        VkFastLoginView fastLoginView = (VkFastLoginView) fastLoginRaw;
    }
}
