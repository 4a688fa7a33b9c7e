/*
 * Invisible step that asks WidgetHelper to refresh the MailnewsWidget4x2 widget named by the
 * appWidgetId extra, then finishes at once. App-start tracing records its create, start and resume
 * times under this class name.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.mailnews.arch.WidgetHelper;
import ru.pelraro.widget.MailnewsWidget4x2;

public class SupportTransparentProxyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.contentapps.engine.activity.SupportTransparentProxyActivity");
        super.onCreate(savedInstanceState);
        // A missing appWidgetId extra gives 0.
        WidgetHelper.updateWidget(this, MailnewsWidget4x2.class, getIntent().getIntExtra("appWidgetId", 0));
        // Finishing right after the update means the activity never stays on screen.
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.contentapps.engine.activity.SupportTransparentProxyActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.contentapps.engine.activity.SupportTransparentProxyActivity");
        super.onStart();
    }
}
