/*
 * Starts the sign-in kit's activities and bound services under the NewsApp test application and
 * checks what each host shows, returns or answers. Results are read through Robolectric shadows:
 * started intents, result intents, the latest dialog and raw binder transactions. Some tests feed
 * a host through a MockWebServer or by writing preferences directly. The After method clears the
 * global injection container and the SDK's initialized flag so each test's start-up runs afresh.
 */
package com.vk.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.auth.EventCallback;
import app.auth.VkSdkCore;
import app.sdk.LogoutReason;
import app.core4.SdkInitializer;
import app.prefs2.PreferenceStore;
import app.leaderboard.AppsGroupsContainer;
import app.task.ApiManager2;
import app.task.SessionState;
import androidx.recyclerview.widget.RecyclerView;
import com.vk.auth.accountmanager.VkAccountAuthenticatorService;
import com.vk.auth.captcha.SakCaptchaActivity;
import com.vk.commonid.host.CommonIdService;
import com.vk.silentauth.host.SilentAuthService;
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity;
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityActivity;
import com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;
import com.vk.superapp.logs.SuperappDebugLogsActivity;
import community.CommunityGroup;
import dicontext.GlobalInjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.NewsApp;
import ru.pelraro.mailnews.R;
import start.StartRunner;
import ui.actions.AppNavigator;
import ui.input.CaptchaDialogFragment;

/** The sign-in kit's hosts (activities and bound services), started under NewsApp, which sets the kit up. */
@RunWith(StartRunner.class)
public class VkAuthHostsTest {

    @After
    public void stop() {
        // Resets the global state that the app's start-up sets, so the next test's start-up runs
        // again from scratch.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static void idle() {
        // Runs the main-looper tasks posted so far, such as fragment transactions and dialog
        // callbacks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // Guards that the runner installed NewsApp, whose start-up sets the kit up; tests call
        // this first for that check.
        assertTrue(app instanceof NewsApp);
        return app;
    }

    @Test
    public void debugLogsOpenFromTheNavigator() {
        new AppNavigator().openDebugLogs(app());
        // The navigator only starts an intent; the test then builds the named activity itself from
        // that intent.
        Intent started = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(SuperappDebugLogsActivity.class.getName(), started.getComponent().getClassName());
        Activity logs = Robolectric.buildActivity(SuperappDebugLogsActivity.class, started).setup().get();
        assertTrue(!logs.isFinishing());
    }

    @Test
    public void captchaHostShowsTheSheetAndClosesWhenItIsCancelled() {
        app();
        Intent intent = new Intent(app(), SakCaptchaActivity.class).putExtra("url", "http://localhost/captcha.png")
                .putExtra("width", 200).putExtra("height", 20);
        SakCaptchaActivity host = Robolectric.buildActivity(SakCaptchaActivity.class, intent).setup().get();
        idle();
        // The sheet is looked up by its tag after idling, because the fragment transaction runs as
        // a posted task.
        CaptchaDialogFragment sheet = (CaptchaDialogFragment) host.getSupportFragmentManager().findFragmentByTag("SAK_CAPTCHA");
        assertNotNull(sheet);
        // the image takes the given width, the height its floor of 50 dp
        float density = Math.max(1f, android.content.res.Resources.getSystem().getDisplayMetrics().density);
        assertEquals((int) (200 * density), sheet.captchaImage.getLayoutParams().width);
        assertEquals((int) (50 * density), sheet.captchaImage.getLayoutParams().height);
        // Submit stays disabled until some code is typed.
        assertTrue(!sheet.submitButton.isEnabled());
        sheet.codeInput.setText("k3x9");
        assertTrue(sheet.submitButton.isEnabled());
        // Cancelling instead of submitting closes the host and leaves no stored code.
        sheet.requireDialog().cancel();
        idle();
        assertTrue(host.isFinishing());
        assertNull(CaptchaDialogFragment.captchaCode);
    }

    /** The captcha handler opens the sheet's host; the submitted code is what the handler then answers, and the host closes. */
    @Test
    public void captchaSubmitKeepsTheCodeAndClosesTheHost() {
        app.font.Intrinsics captcha = new app.font.Intrinsics(0);
        // The handler is expected to launch the captcha host rather than show a dialog itself, so
        // the test picks up the started intent.
        captcha.showCaptcha(app(), new app.task.p_2.b_2("http://localhost/captcha.png", null, null));
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(SakCaptchaActivity.class.getName(), intent.getComponent().getClassName());
        SakCaptchaActivity host = Robolectric.buildActivity(SakCaptchaActivity.class, intent).setup().get();
        idle();
        CaptchaDialogFragment sheet = (CaptchaDialogFragment) host.getSupportFragmentManager().findFragmentByTag("SAK_CAPTCHA");
        sheet.codeInput.setText("k3x9");
        sheet.submitButton.performClick();
        idle();
        assertTrue(host.isFinishing());
        // After submit, the handler reports the exact code that was typed.
        assertEquals("k3x9", captcha.getCaptchaValue());
    }

    @Test
    public void friendsPickerTitleFollowsTheMode() {
        app();
        // isMulti picks the plural title; the intent without extras below gets the single-choice
        // title.
        Intent multi = new Intent(app(), VkFriendsPickerActivity.class).putExtra("isMulti", true).putExtra("appId", 7L);
        VkFriendsPickerActivity picker = Robolectric.buildActivity(VkFriendsPickerActivity.class, multi).setup().get();
        assertEquals("Select friends", ((Toolbar) picker.findViewById(R.id.toolbar)).getTitle().toString());
        VkFriendsPickerActivity single = Robolectric.buildActivity(VkFriendsPickerActivity.class,
                new Intent(app(), VkFriendsPickerActivity.class)).setup().get();
        assertEquals("Select a friend", ((Toolbar) single.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** The picker lists the friends the server answers for the mini app; a tap returns that friend's id. */
    @Test
    public void friendsPickerListsTheServersFriendsAndReturnsTheTappedOne() throws Exception {
        app();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"response\":{\"count\":2,\"items\":["
                + "{\"id\":5,\"first_name\":\"Ann\",\"last_name\":\"Lee\"},{\"id\":9,\"first_name\":\"Bob\",\"last_name\":\"Ray\"}]}}"));
        server.start();
        try {
            String api = server.url("/").toString();
            // The API host supplier returns the mock server's URL, so the picker's friends request
            // reaches the queued reply.
            SessionState config = new SessionState(app(), 7, null, null, null, "5.131", null, null, null, null, null, null,
                    null, null, false, null, 3, () -> api, () -> "ru", null, null, 0L, 0L, null, null, null, null, null, null);
            // Builds the API manager over a plain OkHttp client, then sets the same config on the
            // default manager.
            new ApiManager2(config, new OkHttpClient());
            ApiManager2.getDefault().setConfig(config);
            VkFriendsPickerActivity picker = Robolectric.buildActivity(VkFriendsPickerActivity.class,
                    new Intent(app(), VkFriendsPickerActivity.class).putExtra("appId", 7L)).setup().visible().get();
            RecyclerView list = picker.recyclerPaginatedView.getRecyclerView();
            // The list fills asynchronously, so this waits up to 10 s, sleeping 50 ms and idling
            // the main looper each round, until the adapter has rows.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0;) {
                Thread.sleep(50);
                idle();
            }
            // The one request carries the mini app's id 7 in its form body.
            assertTrue(server.takeRequest().getBody().readUtf8().contains("app_id=7"));
            assertEquals(2, list.getAdapter().getItemCount());
            // Measuring and laying out creates the row views, so getChildAt(0) returns Ann's row,
            // id 5.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.getChildAt(0).performClick();

            assertTrue(picker.isFinishing());
            assertArrayEquals(new long[] {5L},
                    Shadows.shadowOf(picker).getResultIntent().getLongArrayExtra("result_ids"));
        } finally {
            server.shutdown();
        }
    }

    /** A tapped community the app can join asks to add it; its add returns the group and the push choice. */
    @Test
    public void communityPickerReturnsTheConfirmedGroup() {
        app();
        ArrayList<AppsGroupsContainer> groups = new ArrayList<>();
        // A single group with id 31 and its push checkbox available, so the tapped first row is
        // this group.
        groups.add(new AppsGroupsContainer(new CommunityGroup(31L, "Cats", null), true, "admin",
                AppsGroupsContainer.PushCheckboxState.AVAILABLE));
        VkIxdaNorActivity picker = Robolectric.buildActivity(VkIxdaNorActivity.class,
                new Intent(app(), VkIxdaNorActivity.class).putParcelableArrayListExtra("groups", groups)).setup().visible().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The tap opens a confirmation sheet, and its positive button adds the group.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.positive_button).performClick();

        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(31L, result.getLongExtra("picked_group_id", 0L));
        // The push choice comes back true, matching the available checkbox.
        assertTrue(result.getBooleanExtra("should_send_push", false));
    }

    @Test
    public void identityHostShowsTheFragmentItIsGivenAndClosesWithoutOne() {
        app();
        // The host instantiates the given fragment class into its container; without the extra it
        // finishes.
        Intent intent = new Intent(app(), VkIdentityActivity.class).putExtra("fragmentClass", Fragment.class);
        VkIdentityActivity host = Robolectric.buildActivity(VkIdentityActivity.class, intent).setup().get();
        idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentById(host.fragmentContainerId));
        VkIdentityActivity empty = Robolectric.buildActivity(VkIdentityActivity.class,
                new Intent(app(), VkIdentityActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void shortcutSignedOutAsksToSignInAndShowsTheError() {
        app();
        // App id 51 with nobody signed in: the host stays open and shows its error view, while
        // without app_id it finishes at once.
        Intent intent = new Intent(app(), ShortcutActivity.class).setAction(Intent.ACTION_VIEW).putExtra("app_id", 51L);
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, shortcut.errorContainer.getVisibility());
        assertTrue(!shortcut.isFinishing());
        ShortcutActivity noApp = Robolectric.buildActivity(ShortcutActivity.class,
                new Intent(app(), ShortcutActivity.class).setAction(Intent.ACTION_VIEW)).setup().get();
        assertTrue(noApp.isFinishing());
    }

    @Test
    public void accountAuthenticatorAnswersOnlyTheAccountManager() {
        app();
        VkAccountAuthenticatorService service = Robolectric.buildService(VkAccountAuthenticatorService.class).create().get();
        // Only the account-authenticator action gets a binder; any other action, or no intent at
        // all, gets null.
        assertNotNull(service.onBind(new Intent("android.accounts.AccountAuthenticator")));
        assertNull(service.onBind(new Intent("other")));
        assertNull(service.onBind(null));
    }

    /** Removing the account in the system settings signs the user out: the sign-in core's listeners hear the user's logout. */
    @Test
    public void accountRemovalSignsOut() throws Exception {
        app();
        List<LogoutReason> heard = new ArrayList<>();
        EventCallback listener = new EventCallback() {
            @Override
            public void onLogout(LogoutReason reason) {
                heard.add(reason);
            }
        };
        // The listener is registered before the removal and removed right after idling, so it
        // hears only this logout and leaves no callback behind for other tests.
        VkSdkCore.INSTANCE.addCallback(listener);
        VkAccountAuthenticatorService service = Robolectric.buildService(VkAccountAuthenticatorService.class).create().get();
        // The removal check is called directly with a null response and an arbitrary account; the
        // idle after it lets any posted logout notice arrive.
        Bundle allowed = ((AbstractAccountAuthenticator) service.authenticatorLazy.getValue())
                .getAccountRemovalAllowed(null, new Account("ann", "ru.example"));
        idle();
        VkSdkCore.INSTANCE.removeCallback(listener);

        assertTrue(allowed.getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
        // Exactly one logout, with reason USER.
        assertEquals(Collections.singletonList(LogoutReason.USER), heard);
    }

    @Test
    public void silentAuthAndCommonIdServicesBind() throws Exception {
        app();
        IBinder silent = Robolectric.buildService(SilentAuthService.class).create().get().onBind(new Intent());
        assertEquals("com.vk.silentauth.host.SilentAuthService", silent.getInterfaceDescriptor());

        // The store must be initialised before getPreferences can hand out the common-id
        // preferences that the service reads.
        PreferenceStore.INSTANCE.init(app());
        PreferenceStore.getPreferences("__common_id_prefs__").edit().putString("__common_id_value__", "cid-42").commit();
        IBinder commonId = Robolectric.buildService(CommonIdService.class).create().get().onBind(new Intent());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // A hand-built call: the interface token, then transaction code 1, as a client stub would
        // send it.
        data.writeInterfaceToken("com.vk.commonid.ICommonIdProvider");
        assertTrue(commonId.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        // Follows the AIDL reply layout: an exception header, then 1 marking a non-null
        // parcelable, then the Bundle itself.
        reply.readException();
        assertEquals(1, reply.readInt());
        Bundle bundle = Bundle.CREATOR.createFromParcel(reply);
        assertEquals("cid-42", bundle.getString("CommonId"));
        // The stored id comes back unchanged and not marked dirty.
        assertTrue(!bundle.getBoolean("IsDirtyCommonId"));
    }
}
