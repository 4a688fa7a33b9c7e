package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    @Test
    public void pushMessageIsShownOnceAsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(context);
        UtilsBase.initDates(context);
        Intent push = new Intent(context, GCMIntentService.class).putExtra("id", "42").putExtra("text", "<b>Hello</b>")
                .putExtra("rubric_title", "World").putExtra("date", "60");
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, push).create().get();

        java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, push);
        handle.invoke(service, push);

        assertEquals(1, GCMIntentService.pendingNews.size());
        assertEquals("Hello", GCMIntentService.pendingNews.get(0).getTitle());
        assertEquals(60000, GCMIntentService.pendingNews.get(0).getPubDate());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).size());
    }
}
