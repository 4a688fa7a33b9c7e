/*
 * Launches MainActivity under the app's start runner with the news API pointed at a MockWebServer.
 * Each test drives screens through NewsNavigator, the toolbar, clicks and back presses, then
 * checks which fragment tops R.id.mainActivityFragmentContainer and which texts are visible. The
 * @Before step installs a dispatcher serving rubrics and one gallery, and reloads the news Koin
 * module with an api_host_url single naming the server. @After clears the injection container and
 * SDK flag and stops the server. Because the API answers on other threads, shownTexts idles the
 * main looper and polls the visible text tree until a check holds or ten seconds pass.
 */
package app.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import app.about.AboutFragment;
import app.main.MainFragment;
import app.cityselect2.CitySelectFragment;
import app.di.NewsModuleKt;
import app.navigation.NavigationMenuFragment;
import app.photogallery.PhotoDescriptionFragment;
import app.photogallery.PhotoViewerFragment;
import app.settings.SettingsFragment;
import belbenor.BelbeNorFragment;
import dicontext.GlobalInjection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import kotlin.jvm.JvmClassMappingKt;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import onboarding.OnboardingFragment;
import onboarding.OnboardingPopupFragment;
import onboarding.OnboardingScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** The screens MainActivity's navigator opens, with NewsApp started as Android does and the API on a local server. */
@RunWith(StartRunner.class)
public class NewsScreensTest {

    /**
     * The dispatcher serves this body until a test swaps in another through the rubrics field.
     */
    private static final String RUBRICS = "{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1},"
            + "{\"id\":8,\"parent_id\":0,\"name\":\"Sports\",\"number\":2}]}";
    /**
     * A gallery of two photos; their descriptions are the texts the gallery tests wait for.
     */
    private static final String GALLERY = "{\"photo_count\":2,\"title\":\"Autumn\",\"url\":\"http://localhost/g/5\","
            + "\"photo_list\":[{\"image_full\":\"http://localhost/1.jpg\",\"description\":\"Leaves\"},"
            + "{\"image_full\":\"http://localhost/2.jpg\",\"description\":\"Rain\"}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads it on the server's thread while a test replaces it on
     * the test thread.
     */
    private volatile String rubrics = RUBRICS;
    private MainActivity activity;

    @Before
    public void pointTheApiAtTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by prefix, so query parameters after them do not matter; the
                // gallery is matched only with id 5.
                if (path.startsWith("/news/v2/getRubrics")) return new MockResponse().setBody(rubrics);
                if (path.startsWith("/news/v2/getGalleryById?id=5")) return new MockResponse().setBody(GALLERY);
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String host = server.url("/").toString();
        // A module with one single, the String named api_host_url, resolving to the server's base
        // URL.
        Module api = new Module();
        // Built by hand from the root scope qualifier, the String class and a definition that
        // returns the host.
        api.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(String.class), QualifierKt.named("api_host_url"),
                (scope, params) -> host, Kind.Singleton, Collections.emptyList())));
        // NewsApp's start already built the API on the resource host (the widgets reach it): the app's module is
        // declared again, so its singles are made anew on first use, over the server
        GlobalContext.INSTANCE.unloadKoinModules(NewsModuleKt.getNewsModule());
        // The true flag allows overrides, so the api single replaces the host the news module
        // would otherwise resolve.
        GlobalContext.INSTANCE.loadKoinModules(Arrays.asList(NewsModuleKt.getNewsModule(), api), true);
    }

    @After
    public void stop() throws Exception {
        // Each test's start sets a fresh container; clearing it here keeps it out of the next
        // test.
        GlobalInjection.INSTANCE.setContainer(null);
        app.core4.SdkInitializer.initialized = false; // the maker's SDK starts once a process, the next test's NewsApp again
        server.shutdown();
    }

    private void start() {
        // With location already granted the launch does not ask for it; the denial test calls
        // launch alone to get that request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
    }

    private void launch() {
        // The launcher intent starts MainActivity as from the home screen, and setup carries it to
        // the resumed state.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
    }

    private static NewsNavigator navigator() {
        // Fetched from Koin each time a test needs it.
        return KoinJavaComponent.get(NewsNavigator.class);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        // The fragment currently in the main container; the tests compare its class after each
        // navigation.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
    }

    /** Waits (the API answers on other threads) until the shown texts satisfy the check. */
    private List<String> shownTexts(Predicate<List<String>> until) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // Each pass idles, collects from scratch and sleeps 50 ms, for up to ten seconds. The last
        // collection is returned whether or not the check passed, so the callers' asserts fail
        // showing it.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end;) {
            idle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
            if (until.test(shown)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    private static void texts(View view, List<String> out) {
        // Hidden or gone views, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // A text view is recorded before its children are walked, so the list follows the tree
        // depth first, and the drag test compares indexOf on it.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the shown view with the text (the pager's current page). */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search matches text by containment, ignoring case, so several views can match; the
        // first one shown and visible on screen is clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // getGlobalVisibleRect is false for views out of sight, such as the pager's other
            // pages.
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                v.performClick();
                idle();
                return;
            }
        }
        // When no shown view matched, the error lists every view that was found.
        throw new AssertionError("no shown view with " + text + " in " + found);
    }

    private TextView textView(String text) {
        List<View> found = new ArrayList<>();
        // Takes the first match of any visibility; the assert names the text when there is none.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        return (TextView) found.get(0);
    }

    @Test
    @Config(qualifiers = "h1600dp") // the choice's hint and headers come first: a screen tall enough for the region row too
    public void menuListsTheChosenRubricsAndItsButtonOpensTheChoice() throws Exception {
        start();
        navigator().openNavigationMenu();
        // Waiting for Sports waits until the served rubrics are on screen.
        List<String> shown = shownTexts(s -> s.contains("Sports"));
        assertTrue(String.valueOf(top()), top() instanceof NavigationMenuFragment);
        assertTrue(shown.toString(), shown.contains("Politics") && shown.contains("Sports"));

        // The menu's choice button opens the rubric choice, BelbeNorFragment.
        textView(activity.getString(R.string.rubric_select_navigation_menu_button)).performClick();
        idle();
        assertTrue(String.valueOf(top()), top() instanceof BelbeNorFragment);
        shown = shownTexts(s -> s.contains("Sports"));
        // the served rubrics, and the region one the choice always offers
        assertTrue(shown.toString(), shown.contains("Politics") && shown.contains("Sports")
                && shown.contains(activity.getString(R.string.rubric_name_my_region)));

        // Sports taken off the chosen rubrics: once saved, the menu no longer lists it
        ((View) textView("Sports").getParent()).findViewById(R.id.belbeNorAction).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the choice is saved after 500 ms
        // Back returns from the choice to the menu.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The wait ends once Sports is no longer shown.
        shown = shownTexts(s -> !s.contains("Sports"));
        assertTrue(String.valueOf(top()), top() instanceof NavigationMenuFragment);
        assertTrue(shown.toString(), shown.contains("Politics") && !shown.contains("Sports"));

        // a rubric taken in the menu: the menu closes onto the main screen, its pager on that rubric (pages: main, Politics)
        click(activity.getWindow().getDecorView(), "Politics");
        assertTrue(String.valueOf(top()), top() instanceof MainFragment);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) top().requireView().findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    /** A chosen rubric held and dragged up over another (the rows' long press and drag) takes its place in the menu. */
    @Test
    public void aChosenRubricDraggedAboveAnotherComesBeforeItInTheMenu() throws Exception {
        start();
        navigator().openNavigationMenu();
        shownTexts(s -> s.contains("Sports"));
        textView(activity.getString(R.string.rubric_select_navigation_menu_button)).performClick();
        shownTexts(s -> s.contains("Sports"));
        // Each text is walked up to its row, the direct child of the RecyclerView, because that
        // row's geometry places the touches.
        View sports = textView("Sports"), politics = textView("Politics");
        while (!(sports.getParent() instanceof RecyclerView)) sports = (View) sports.getParent();
        while (!(politics.getParent() instanceof RecyclerView)) politics = (View) politics.getParent();
        RecyclerView list = (RecyclerView) sports.getParent();
        // The touch starts at the middle of the Sports row.
        float x = sports.getWidth() / 2f, y = sports.getTop() + sports.getHeight() / 2f;
        // The finger ends at y - up, which with equal row heights is 10 px above the Politics
        // row's middle.
        float up = sports.getTop() - politics.getTop() + 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // held: the long press starts the drag
        // Five moves of a fifth of the distance each, with 50 ms between them, give the list
        // intermediate positions to follow.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - up * step / 5, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Lifting at the final position ends the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - up, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the order is saved after 500 ms

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Waits until Sports comes before Politics in the collected texts.
        List<String> shown = shownTexts(s -> s.contains("Sports") && s.indexOf("Sports") < s.indexOf("Politics"));
        assertTrue(String.valueOf(top()), top() instanceof NavigationMenuFragment);
        assertTrue(shown.toString(), shown.indexOf("Sports") < shown.indexOf("Politics"));
    }

    /** The choice shows its section header, and a rubric taken off just before leaving it is still saved. */
    @Test
    public void theChoiceShowsItsHeaderAndKeepsAChangeMadeJustBeforeLeaving() throws Exception {
        start();
        navigator().openNavigationMenu();
        shownTexts(s -> s.contains("Sports"));
        textView(activity.getString(R.string.rubric_select_navigation_menu_button)).performClick();
        // The choice's section header, which the next wait requires on screen.
        String added = activity.getString(R.string.rubric_select_added);
        List<String> shown = shownTexts(s -> s.contains("Sports") && s.contains(added));
        assertTrue(shown.toString(), shown.contains(added));

        ((View) textView("Sports").getParent()).findViewById(R.id.belbeNorAction).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed(); // left before the 500 ms save delay
        // Idling past the save delay after leaving shows whether the pending change is still
        // saved.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shown = shownTexts(s -> !s.contains("Sports"));
        assertTrue(String.valueOf(top()), top() instanceof NavigationMenuFragment);
        assertTrue(shown.toString(), shown.contains("Politics") && !shown.contains("Sports"));
    }

    @Test
    public void aRubricTheServerAddsLaterJoinsTheChosenOnesOnTheNextLaunch() throws Exception {
        start();
        shownTexts(s -> s.contains("Sports"));
        // Adds a third rubric, Culture, to the served list before the second launch.
        rubrics = RUBRICS.replace("]}", ",{\"id\":9,\"parent_id\":0,\"name\":\"Culture\",\"number\":3}]}");
        // the first launch's choice stays, and the new rubric is added to it
        launch();
        List<String> shown = shownTexts(s -> s.contains("Culture"));
        assertTrue(shown.toString(), shown.contains("Politics") && shown.contains("Sports") && shown.contains("Culture"));
    }

    /** The main screen's toolbar item opens the settings, as the user does. */
    private SettingsFragment openSettingsFromTheToolbar() {
        assertTrue(String.valueOf(top()), top() instanceof MainFragment);
        androidx.appcompat.widget.Toolbar toolbar = top().requireView().findViewById(R.id.main_toolbar);
        // performIdentifierAction runs the menu item's handler as a tap would and returns true
        // when one handled it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_settings, 0));
        idle();
        assertTrue(String.valueOf(top()), top() instanceof SettingsFragment);
        return (SettingsFragment) top();
    }

    @Test
    public void settingsAboutRowOpensAboutAndBackReturns() throws Exception {
        start();
        SettingsFragment settings = openSettingsFromTheToolbar();
        settings.getView().findViewById(R.id.settingsAbout).performClick();
        idle();
        assertTrue(String.valueOf(top()), top() instanceof AboutFragment);
        // The version line is the about_version string filled with the app's version name.
        assertEquals(activity.getString(R.string.about_version, "5.0.3"),
                ((TextView) top().requireView().findViewById(R.id.aboutVersion)).getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(String.valueOf(top()), top() instanceof SettingsFragment);

        // the about screen's legal info row opens its page in the app's web view
        settings.getView().findViewById(R.id.settingsAbout).performClick();
        idle();
        top().requireView().findViewById(R.id.settingsLegalInfo).performClick();
        idle();
        assertTrue(String.valueOf(top()), top() instanceof webview.WebViewFragment);
        // The web view fragment gets the legal page's address from a string resource, under
        // arg_url.
        assertEquals(activity.getString(R.string.mail_legal_info_url), top().requireArguments().getString("arg_url"));
    }

    @Test
    public void settingsFeedbackMailsTheAppLog() {
        start();
        // A fake mail app that resolves both the mailto SENDTO intent and the chooser, so the
        // feedback action finds a target.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), mail);
        openSettingsFromTheToolbar().requireView().findViewById(R.id.settingsFeedback).performClick();
        // the mail app gets the log file through the app's file provider
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The log is shared as a content URI under the app's file provider authority, not as a
        // file path.
        assertEquals("content://ru.pelraro.mailnews.fileprovider/logs/news_log.txt", String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void anUpdateFromAnOlderVersionShowsItsOnboardingScreens() {
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // A stored older version code, with the main popup marked as already shown, makes this
        // launch an update from an older version.
        prefs.edit().putInt("version_code", 11370).putBoolean("main_popup_shown", true).commit();
        start();
        OnboardingPopupFragment popup = null;
        // Looks among the activity's fragments; the last one of the popup's class is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnboardingPopupFragment) popup = (OnboardingPopupFragment) f;
        }
        assertTrue(String.valueOf(activity.getSupportFragmentManager().getFragments()), popup != null);
        // the two screens of an update, and (API 33, push not yet allowed) the notification request after them
        assertTrue(Arrays.equals(new byte[]{OnboardingScreen.STORIES.getId(), OnboardingScreen.NEWS_MAIL.getId(),
                OnboardingScreen.NOTIFICATION.getId()}, popup.requireArguments().getByteArray("arg_screens")));
        List<String> shown = new ArrayList<>();
        texts(popup.requireView(), shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.onboarding_stories_title)));
        assertTrue(popup.getChildFragmentManager().getFragments().get(0) instanceof OnboardingFragment); // its pages

        // Next, Next: the notification request; Skip on it closes the popup
        click(popup.requireView(), activity.getString(R.string.onboarding_action_button));
        click(popup.requireView(), activity.getString(R.string.onboarding_action_button));
        shown.clear();
        texts(popup.requireView(), shown);
        // After two Next clicks the third screen, the notification request, is shown.
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.notification_permission_request_title)));
        click(popup.requireView(), activity.getString(R.string.notification_permission_request_skip));
        assertTrue(!popup.isAdded());
        // The arguments stay readable after removal; the type is the one this flow passed to the
        // popup.
        assertEquals("onboarding_dzen", popup.requireArguments().getString("arg_type"));
    }

    @Test
    public void theOnboardingsAllowAsksForTheNotificationPermissionItDeclares() throws Exception {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("version_code", 11370).putBoolean("main_popup_shown", true).commit();
        start();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnboardingPopupFragment) {
                // Two Next clicks reach the notification screen, as in the update test.
                click(f.requireView(), activity.getString(R.string.onboarding_action_button));
                click(f.requireView(), activity.getString(R.string.onboarding_action_button));
                ArrayList<View> found = new ArrayList<>(); // the button, not the text that starts with its word
                String allow = activity.getString(R.string.notification_permission_request_button);
                f.requireView().findViewsWithText(found, allow, View.FIND_VIEWS_WITH_TEXT);
                for (View v : found) if (allow.equals(((TextView) v).getText().toString())) v.performClick();
                idle();
            }
        }
        // Robolectric records permission requests instead of showing them; the last one is the
        // allow button's.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        assertTrue(declared(asked.requestedPermissions[0]));
    }

    /** Android denies a permission the manifest does not declare at once, without asking. */
    private static boolean declared(String permission) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the app's manifest.
        return Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(permission);
    }

    @Test
    public void aSingleOnboardingScreenEndsWithItsEndButton() {
        // push allowed: the start shows no notification request of its own
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        // STORIES is the only screen, so it is also the last one and shows the end button.
        navigator().showScreensDialog("onboarding_dzen", Collections.singletonList(OnboardingScreen.STORIES.getId()));
        idle();
        OnboardingPopupFragment popup = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnboardingPopupFragment) popup = (OnboardingPopupFragment) f;
        }
        // the last screen asks for no permission: its button is the end button, and it closes the popup
        click(popup.requireView(), activity.getString(R.string.onboarding_action_button_end));
        assertTrue(!popup.isAdded());
    }

    @Test
    public void galleryShowsTheFirstPhotoOfTheServedGallery() throws Exception {
        start();
        // Gallery id 5 is the one the dispatcher serves.
        navigator().openGallery(5);
        List<String> shown = shownTexts(s -> s.contains("Leaves"));
        assertTrue(String.valueOf(top()), top() instanceof PhotoViewerFragment);
        // 1 / 2 is the counter for the first of the two served photos.
        assertTrue(shown.toString(), shown.contains("1 / 2") && shown.contains("Leaves"));
    }

    @Test
    public void aPhotosDescriptionOpensOverTheViewerAndHidesItsLineUntilClosed() throws Exception {
        start();
        navigator().openGallery(5);
        shownTexts(s -> s.contains("Leaves"));
        PhotoViewerFragment viewer = (PhotoViewerFragment) top();
        TextView line = viewer.requireView().findViewById(R.id.galleryDescription);
        // nothing in the viewer opens it (its click listener is out of the build): shown as that listener shows it
        PhotoDescriptionFragment description = new PhotoDescriptionFragment();
        // The text goes under arg_text, the key the fragment shows in its view.
        description.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("arg_text", "Leaves")}));
        // Shown in the viewer's child fragment manager, which is where the viewer's line reacts to
        // it.
        description.show(viewer.getChildFragmentManager(), null);
        idle();
        // The fragment's root view is the text view itself.
        assertEquals("Leaves", ((TextView) description.requireView()).getText().toString());
        // While the description is open, the viewer's own description line is gone.
        assertEquals(View.GONE, line.getVisibility());
        description.dismiss();
        idle();
        // Dismissing the description brings the line back.
        assertEquals(View.VISIBLE, line.getVisibility());
    }

    @Test
    public void aDeniedLocationOpensTheCityChoiceWithTheDenialMessage() throws Exception {
        // launch without start: location is not granted, so MainActivity asks for it.
        launch();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        assertTrue(declared(asked.requestedPermissions[0]));
        // Answers the request as denied, as the system does after the user refuses.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // The denial sends the app to the city choice.
        assertTrue(String.valueOf(top()), top() instanceof CitySelectFragment);
        // its own denial dialog will tell why the city is not detected
        assertEquals(R.string.city_denied_forever_message, top().requireArguments().getInt("arg_geo_message"));
    }

    @Test
    public void aStoreLinkWithoutTheStoreAppOpensTheStoresWebPage() {
        start();
        // checkActivities makes startActivity fail for intents that nothing resolves, so the
        // market link cannot open without a store app.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.example.app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web page intent resolves, to a fake browser.
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        navigator().openExternalLink("market://details?id=ru.example.app", activity);
        // The started intent carries the https store page, not the market link.
        assertEquals(web.getData(), Shadows.shadowOf(activity).getNextStartedActivity().getData());
    }
}
