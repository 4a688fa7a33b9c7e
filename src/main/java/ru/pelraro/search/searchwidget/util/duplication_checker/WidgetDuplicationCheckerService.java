/*
 * Bound service that answers over a binder whether this widget is a duplicate, passing each
 * isDuplicate query to the duplication checker of the shared WidgetComponent. The one binder
 * created with the service is returned from every onBind.
 */
package ru.pelraro.search.searchwidget.util.duplication_checker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.widget.di.WidgetComponent;

import app.widget5.DuplicationCheckerInterface;
import app.widget5.WidgetHolder;

public final class WidgetDuplicationCheckerService extends Service {

    public final Binder binder = new Binder();

    public WidgetDuplicationCheckerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return this.binder;
    }


    public final class Binder extends DuplicationCheckerInterface.DuplicationCheckerStub {

        @Override
        public boolean isDuplicate() {
            WidgetDuplicationCheckerService service = WidgetDuplicationCheckerService.this;
            Objects.requireNonNull(service);
            // The component is read at query time, not at bind time, so WidgetHolder must be
            // filled by the time a caller asks; a null component throws.
            WidgetComponent component = WidgetHolder.component;
            Intrinsics.checkNotNull(component);
            return component.getDuplicationChecker().isDuplicate();
        }
    }

    public static final int DEFAULT_ID = 0;
}
