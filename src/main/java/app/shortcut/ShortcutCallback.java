/*
 * Handles the reactive results of the shortcut app fetch, with kind selecting which handler runs.
 * Kind 0 takes the loaded LaunchInfo and adds a mini app fragment to the owner's ShortcutActivity.
 * Any other kind takes a Throwable, logs it and reveals the error container. ShortcutLauncher
 * creates one instance per kind, to serve as the success and error consumers of the same
 * subscription.
 */
package app.shortcut;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.leaderboard.LaunchInfo;

import app.ui4.ViewUtilsKt;

import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;

import miniapp.MiniAppFragment;

import ru.pelraro.mailnews.R;

import app.log.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ShortcutLauncher owner;

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a LaunchInfo and any other kind expects a Throwable; a value of the wrong
        // type throws ClassCastException at the cast.
        switch(this.kind) {
            case 0: {
                ShortcutLauncher launcher = this.owner;
                LaunchInfo launchInfo = (LaunchInfo)value;
                Intrinsics.checkNotNullParameter(launcher, "this$0");
                ShortcutActivity activity = (ShortcutActivity)launcher.activity;
                // Only add the mini app fragment while the container is still empty
                if(activity.getSupportFragmentManager().findFragmentById(R.id.vk_miniapp_container_id) == null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // A "ref" extra on the launching intent is passed through to the fragment, and
                    // with no intent null is passed instead.
                    Intent intent = activity.getIntent();
                    transaction.add(R.id.vk_miniapp_container_id,
                            MiniAppFragment.Companion.newInstance$default(MiniAppFragment.Companion, launchInfo.app, launchInfo.link.url,
                                    intent != null ? intent.getStringExtra("ref") : null, null, null, false, 56),
                            "shortcut_open");
                    transaction.commit();
                }
                return;
            }
            // The error path makes the container visible that ShortcutLauncher.launch hides at the
            // start of each attempt.
            default: {
                ShortcutLauncher launcher = this.owner;
                Throwable error = (Throwable)value;
                Intrinsics.checkNotNullParameter(launcher, "this$0");
                ErrorLogger.INSTANCE.log(error);
                ViewUtilsKt.setVisible(((ShortcutActivity)launcher.activity).errorContainer);
                return;
            }
        }
    }

    /**
     * The kind fixed here decides for the instance's whole life which branch accept takes.
     */
    public ShortcutCallback(ShortcutLauncher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
