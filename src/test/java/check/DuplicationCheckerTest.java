/*
 * Tests DuplicationChecker from both sides. As a client it asks other installed apps whether they
 * show the search widget, and as a service it answers others from its stored visibility setting.
 * Other apps are simulated with Robolectric shadows that register a service under
 * DuplicationChecker.ACTION and bind it to a stub. The suspend call is driven from Java through
 * explicit coroutine builders.
 */
package check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import app.widget5.DuplicationCheckerInterface;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuplicationCheckerTest {

    /** Another app carrying the search widget, with its checker service answering shown. */
    private static void installOtherApp(Application app, String pkg, boolean shown) {
        // The component is registered, given the checker action's intent filter and bound to a
        // stub, so a lookup by action finds it and gets the fixed answer.
        ComponentName component = new ComponentName(pkg, "ru.pelraro.search.searchwidget.util.duplication_checker.WidgetDuplicationCheckerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(DuplicationChecker.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindService(component, new DuplicationCheckerInterface.DuplicationCheckerStub() {
            @Override
            public boolean isDuplicate() {
                return shown;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static boolean checkDuplicates(DuplicationChecker checker) throws InterruptedException {
        // Started on the unconfined dispatcher so the coroutine runs up to its first suspension
        // immediately; the raw Function2 casts are how Java passes a lambda as a suspend block.
        Deferred<Boolean> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> checker.checkDuplicates((kotlin.coroutines.Continuation<? super Boolean>) continuation));
        // Idling the main looper runs the pending service connections, letting the suspended check
        // resume.
        shadowOf(Looper.getMainLooper()).idle();
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                result.await((kotlin.coroutines.Continuation<? super Boolean>) continuation));
    }

    @Test
    public void anotherAppShowingTheWidgetIsADuplicateAndOneHidingItIsNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DuplicationChecker checker = new DuplicationChecker(app);
        // With no other app installed, the answer is false.
        assertFalse(checkDuplicates(checker));

        installOtherApp(app, "ru.example.hidden", false);
        assertFalse(checkDuplicates(checker));

        // Installs add up: the hidden app stays registered, and one showing app is enough for
        // true.
        installOtherApp(app, "ru.example.shown", true);
        assertTrue(checkDuplicates(checker));
    }

    @Test
    public void theAnswerGivenToOtherAppsFollowsTheStoredVisibility() {
        Application app = RuntimeEnvironment.getApplication();
        DuplicationChecker checker = new DuplicationChecker(app);
        assertFalse(checker.isDuplicate());
        // A stored value of 1 makes this app answer true, a value of 2 gives false, and an unset
        // key also gives false.
        app.getSharedPreferences("MailRuSearchWidgetPreferences", Context.MODE_PRIVATE).edit().putInt("show_widget_key", 1).commit();
        assertTrue(checker.isDuplicate());
        app.getSharedPreferences("MailRuSearchWidgetPreferences", Context.MODE_PRIVATE).edit().putInt("show_widget_key", 2).commit();
        assertFalse(checker.isDuplicate());
    }
}
