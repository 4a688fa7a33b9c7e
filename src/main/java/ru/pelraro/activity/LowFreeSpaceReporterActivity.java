/*
 * Shows a fixed low-free-space notice from a layout and closes when its OK button is tapped. The
 * create, start and resume callbacks each record their time with the Firebase startup trace before
 * calling through.
 */
package ru.pelraro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.contentapps.engine.AppResources;

public class LowFreeSpaceReporterActivity
    extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.LowFreeSpaceReporterActivity");
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.activity_low_free_space);
        // The button is looked up in the layout set just above, so setContentView has to run
        // first.
        findViewById(AppResources.Keys.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.LowFreeSpaceReporterActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.LowFreeSpaceReporterActivity");
        super.onStart();
    }
}
