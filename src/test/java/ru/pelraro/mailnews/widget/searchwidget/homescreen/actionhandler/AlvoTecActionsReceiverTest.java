/*
 * Checks the widget's actions with a recording NewsActionHandler placed into the app's injection
 * container by hand. setUp registers the handler as a Koin singleton and installs the container,
 * and tearDown clears it again. One test turns an AlvoTecView into a View, clicks its next button
 * and its news container, and checks the handler calls in order. The other checks that
 * AlvoTecActionsReceiver refuses a broadcast that has no action.
 */
package ru.pelraro.mailnews.widget.searchwidget.homescreen.actionhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alvotec.NewsActionHandler;
import app.widget.paging.DotsState;
import app.widget3.AlvoTecView;
import news.util.RelativeTimeFormatter;
import ru.pelraro.mailnews.R;
import dicontext.GlobalInjection;
import ru.pelraro.mailnews.data.model.NewsData;

@RunWith(RobolectricTestRunner.class)
public class AlvoTecActionsReceiverTest {

    private final List<Object[]> actions = new ArrayList<>();

    @Before
    public void setUp() {
        // Each call is recorded as name, news and position, in call order.
        NewsActionHandler handler = (name, news, position) -> actions.add(new Object[]{name, news, position});
        // The definition is built directly: root scope, keyed by the NewsActionHandler class, no
        // qualifier, always returning the recorder, as a singleton with no secondary types.
        Module module = new Module(false);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsActionHandler.class),
                null, (scope, params) -> handler, Kind.Singleton, Collections.emptyList())));
        KoinApplication app = KoinApplication.Companion.init();
        app.modules(module);
        // Installs the Koin app as GlobalInjection's container, so lookups through GlobalInjection
        // find the recorder.
        GlobalInjection.INSTANCE.setContainer(new app.holder.g_2(app));
    }

    @After
    public void tearDown() {
        // Clears the container so later tests don't reach this test's recorder.
        GlobalInjection.INSTANCE.setContainer(null);
    }

    @Test
    public void widgetButtonsReachTheNewsActionHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NewsData news = new NewsData(42L, "Title", "https://news.local/42", null, null, "src", 1700000000L);

        // apply turns the widget into a View whose buttons can be clicked directly.
        View widget = new AlvoTecView(context, new RelativeTimeFormatter(context), new DotsState(3, 5, 0), news, null)
                .apply(context, new FrameLayout(context));
        widget.findViewById(R.id.nextButton).performClick();
        widget.findViewById(R.id.newsDataContainer).performClick();
        // Draining the looper lets whatever the clicks posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, actions.size());
        // The next button passes only the action name, with no news and no position. The news
        // click passes the shown NewsData with position 0.
        assertEquals("next_news_action", actions.get(0)[0]);
        assertNull(actions.get(0)[1]);
        assertNull(actions.get(0)[2]);
        assertEquals("on_news_clicked", actions.get(1)[0]);
        NewsData received = (NewsData) actions.get(1)[1];
        assertEquals(42L, received.id);
        assertEquals("https://news.local/42", received.url);
        assertEquals(0, actions.get(1)[2]);
    }

    @Test
    public void aBroadcastWithoutActionIsRefused() {
        // An explicit intent to the receiver with no action set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvoTecActionsReceiver.class);
        assertThrows(IllegalArgumentException.class,
                () -> new AlvoTecActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent));
    }
}
