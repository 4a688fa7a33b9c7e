package ru.pelraro.mailnews.widget.searchwidget.homescreen.actionhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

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
import app.holder.g_2;
import dicontext.GlobalInjection;
import ru.pelraro.mailnews.data.model.NewsData;

@RunWith(RobolectricTestRunner.class)
public class AlvoTecActionsReceiverTest {

    private final List<Object[]> handled = new ArrayList<>();

    @Before
    public void setUp() {
        NewsActionHandler handler = (action, news, position) -> handled.add(new Object[]{action, news, position});
        Module module = new Module(false);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsActionHandler.class),
                null, (scope, params) -> handler, Kind.Singleton, Collections.emptyList())));
        KoinApplication app = KoinApplication.Companion.init();
        app.modules(module);
        GlobalInjection.INSTANCE.setContainer(new g_2(app));
    }

    @After
    public void tearDown() {
        GlobalInjection.INSTANCE.setContainer(null);
    }

    private void send(String action, NewsData news) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent intent = AlvoTecActionsReceiver.Companion.createPendingIntent(context, action, news);
        intent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetButtonReachesTheHandlerWithItsNews() throws Exception {
        NewsData news = new NewsData(42L, "Title", "http://localhost/42", null, null, "src", 1700000000L);

        send("on_news_clicked", news);

        assertEquals(1, handled.size());
        assertEquals("on_news_clicked", handled.get(0)[0]);
        assertEquals(42L, ((NewsData) handled.get(0)[1]).id);
        assertEquals(0, handled.get(0)[2]);
    }

    @Test
    public void buttonWithoutNewsPassesNoNewsAndNoCount() throws Exception {
        send("next_news_action", null);

        assertEquals(1, handled.size());
        assertEquals("next_news_action", handled.get(0)[0]);
        assertNull(handled.get(0)[1]);
        assertNull(handled.get(0)[2]);
    }
}
